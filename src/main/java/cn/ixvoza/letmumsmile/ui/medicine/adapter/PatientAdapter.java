/*
 * Shows each baby as one line of item_patient, made from the values of getBabyName, getGender and
 * getBirthHowLongDays.
 */
package cn.ixvoza.letmumsmile.ui.medicine.adapter;

import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PatientAdapter extends BaseQuickAdapter<BabyListBean, BaseViewHolder> {
    public PatientAdapter(@Nullable List<BabyListBean> data) {
        super(R.layout.item_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyListBean item) {
        // Name and gender are joined by two spaces, gender and the last value by one. A null value
        // appears as the text null through string concatenation.
        helper.setText(R.id.desc, item.getBabyName()+"  "+item.getGender()+" "+item.getBirthHowLongDays());
    }
}
