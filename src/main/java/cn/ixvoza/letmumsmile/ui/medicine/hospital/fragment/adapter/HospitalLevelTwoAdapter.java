/*
 * Shows second-level departments as rows. When an item has a count, the count is appended in
 * parentheses in a highlight colour.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalKeShiLevelTwo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HospitalLevelTwoAdapter extends BaseQuickAdapter<HospitalKeShiLevelTwo, BaseViewHolder> {
    public HospitalLevelTwoAdapter( @Nullable List<HospitalKeShiLevelTwo> data) {
        super(R.layout.item_hospital_keshi_level_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalKeShiLevelTwo item) {

        // isEmpty is true for both null and "", so either one shows the bare department name.
        if (TextUtils.isEmpty(item.getCount())) {
            helper.setText(R.id.tv_desc, item.getDeptName());
        }else{
            // Built as HTML so only the count is coloured, for example a name "Surgery" with count
            // "5" renders "Surgery(5)" with the 5 in red.
            helper.setText(R.id.tv_desc,Html.fromHtml( item.getDeptName()+"("+"<font color='#FF7070'>"+item.getCount()+"</font>"+")"));
        }
    }
}
