package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.adapter;

import android.graphics.Color;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalServiceModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The hospital's service tiles: a usable tile shows its colour icon and dark name, an unusable one
 * its grey icon and grey name.
 */
public class HospitalServiceAdapter extends BaseQuickAdapter<HospitalServiceModel, BaseViewHolder> {

    public HospitalServiceAdapter(List<HospitalServiceModel> data) {
        super(R.layout.scr_item_hospital_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalServiceModel item) {
        helper.setImageResource(R.id.scr_service_icon, item.isUsable() ? item.getIcon() : item.getUnUsableIcon());
        helper.setText(R.id.scr_service_name, item.getName());
        helper.setTextColor(R.id.scr_service_name, item.isUsable() ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        helper.setText(R.id.scr_service_desc, item.getDesc());
    }
}
