/*
 * Renders the same antenatal check schedule in a plainer row layout with no next-check
 * highlighting. Each row shows its focus, gestational week and a check number taken from its
 * position.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.home.model.AntenatalTimeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 产检推荐时间表
 */
public class AntenatalTimeTypeTwoAdapter extends BaseQuickAdapter<AntenatalTimeBean.TimeListBean, BaseViewHolder> {
    int intflag = Integer.MAX_VALUE;
    public AntenatalTimeTypeTwoAdapter(@Nullable List<AntenatalTimeBean.TimeListBean> data) {
        super(R.layout.item_antenatal_time_type_two, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, AntenatalTimeBean.TimeListBean item) {
        View vLeft = helper.getView(R.id.v_left);
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        TextView tvRemark = (TextView) helper.getView(R.id.tv_remark);
        TextView tvWeek = (TextView) helper.getView(R.id.tv_week);
        tvRemark.setText("重点："+item.getFocus());
        // Position 0 reads 第1次产检, so the number follows row order rather than any field of the
        // item.
        tvNum.setText("第"+(helper.getLayoutPosition()+1)+"次产检");
        tvWeek.setText("孕"+item.getGestational()+"周");

        // The left bar alternates between two blues by adapter position: even positions (0, 2, 4)
        // get the first shade and odd positions the second.
        if (helper.getAdapterPosition()%2==0){
            vLeft.setBackgroundColor(Color.parseColor("#4fbad4"));

        }else {

            vLeft.setBackgroundColor(Color.parseColor("#66cae2"));
        }
    }
}
