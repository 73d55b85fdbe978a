package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.graphics.Color;

import com.lljjcoder.citypickerview.widget.CityPicker;

/**
 * 选择省市区
 */

public class CityPickerUtil {

    /**
     * One picker is built on the first call and shared afterwards; the Context from that first
     * call is kept, and later contexts are ignored.
     */
    static CityPicker cityPicker;

    /**
     * Later calls return the same instance, so the builder settings below apply only once.
     */
    public static CityPicker getInstance(Context mContext) {
        if (cityPicker == null) {
            cityPicker = new CityPicker.Builder(mContext)
                    .textSize(18)
                    .title("地址选择")
                    .backgroundPop(Color.parseColor("#ffffff"))
                    .titleBackgroundColor("#ffffff")
                    .titleTextColor("#000000")
                    .backgroundPop(0xa0000000)
                    .confirTextColor("#000000")
                    .cancelTextColor("#000000")
                    .province("上海市")
                    .city("宝山区")
                    .district("庙行镇")
                    .textColor(Color.parseColor("#000000"))
                    .provinceCyclic(true)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(7)
                    .itemPadding(10)
                    .onlyShowProvinceAndCity(false)
                    .build();
        }
        return cityPicker;
    }
}
