/*
 * Adapter for the hospital search results list: each row inflates item_hospital and shows one
 * hospital's name in tv_item_hospital.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HospitalAdapter extends BaseQuickAdapter<HospitalBean.ListBean, BaseViewHolder> {
    public HospitalAdapter(List<HospitalBean.ListBean> data) {
        super(R.layout.item_hospital, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalBean.ListBean item) {
        // Only the name is bound to the row, so the activity's click handler reads the hospital id
        // from the adapter's data instead.
        helper.setText(R.id.tv_item_hospital, item.getHosName());
    }


}
