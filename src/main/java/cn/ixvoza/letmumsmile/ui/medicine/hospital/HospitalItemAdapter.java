/*
 * Binds each hospital entry of a list response to one item_hospital_list row. A row shows the
 * name, an optional level, the yearly birth count and the distance text, loads the image through
 * Glide, and builds a flow layout of service tags from the entry's services.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalListData;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HospitalItemAdapter extends BaseQuickAdapter<HospitalListData.GpsDtoListBean, BaseViewHolder> {
    public HospitalItemAdapter(@Nullable List<HospitalListData.GpsDtoListBean> data) {
        super(R.layout.item_hospital_list, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final HospitalListData.GpsDtoListBean item) {
        helper.setText(R.id.tv_name, item.getHosName());
        // The level label is hidden when the level is null or empty; setting VISIBLE in the other
        // branch matters because a recycled row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(item.getLevel())) {
            helper.getView(R.id.tv_level).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_level).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_level, item.getLevel());
        }

        helper.setText(R.id.tv_baby_num, "年分娩量：" + item.getBirthNum());
        helper.setText(R.id.tv_distance, item.getDistanceStr());
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_img));

        // A new TagAdapter is set on every bind, so a recycled row shows the current item's
        // services and not the previous item's.
        final TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.flowlayout);
        flowLayout.setAdapter(new TagAdapter<HospitalListData.GpsDtoListBean.Service>(item.getHosServices()) {
            @Override
            public View getView(FlowLayout parent, int position, HospitalListData.GpsDtoListBean.Service o) {
                // Inflated against the flow layout to get its layout params but not attached
                // (false); the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_hospital, flowLayout, false);
                HospitalListData.GpsDtoListBean.Service service = o;
                tv.setText(service.getServiceNameCh());
                return tv;
            }
        });
    }
}
