package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.graphics.Color;

import java.lang.ref.WeakReference;

import com.lljjcoder.citypickerview.widget.CityPicker;

/**
 * 选择省市区
 */

public class CityPickerUtil {

    /**
     * One picker is built per Context and shared while calls pass that same Context; a call
     * with a different Context builds a new picker.
     */
    static CityPicker cityPicker;

    private static WeakReference<Context> pickerContext;

    /**
     * Later calls with the same Context return the same instance, so the builder settings below apply once per Context.
     */
    public static CityPicker getInstance(Context mContext) {
        if (cityPicker == null || pickerContext == null || pickerContext.get() != mContext) {
            pickerContext = new WeakReference<Context>(mContext);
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
