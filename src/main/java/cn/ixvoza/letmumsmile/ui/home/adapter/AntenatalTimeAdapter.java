/*
 * Renders the recommended antenatal check schedule as a list, one row per check, styling each row
 * by where it falls relative to the item flagged as the next check. The constructor scans the list
 * once and remembers the last position whose isNextCheck is true, and convert compares each row's
 * layout position with that index. Flagged rows get red highlights, unflagged rows after the
 * remembered index get blue, and rows before it are grey, as is every unflagged row when no item
 * is flagged.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.home.model.AntenatalTimeBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 产检推荐时间表
 */
public class AntenatalTimeAdapter extends BaseQuickAdapter<AntenatalTimeBean.TimeListBean, BaseViewHolder> {
    /**
     * Index of the last item flagged as the next check. It stays Integer.MAX_VALUE when none is
     * flagged, so the position > intflag test in convert is never true and every unflagged row
     * takes the grey style.
     */
    int intflag = Integer.MAX_VALUE;

    public AntenatalTimeAdapter(@Nullable List<AntenatalTimeBean.TimeListBean> data) {
        super(R.layout.item_antenatal_time, data);
        // If several items are flagged, each later one overwrites the earlier index, so the
        // highest flagged position wins.
        for (int i = 0; i < data.size(); i++) {

            if (data.get(i).isNextCheck()) {
                intflag = i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AntenatalTimeBean.TimeListBean item) {

        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView mRemark = (TextView) helper.getView(R.id.tv_remark);
        TextView tvNum = (TextView) helper.getView(R.id.tv_num);
        TextView tvWeek = (TextView) helper.getView(R.id.tv_week);
        ImageView mTimeKeeper = (ImageView) helper.getView(R.id.iv_time_timekeeper);
        ImageView ivImage = (ImageView) helper.getView(R.id.iv_time_icon);

        tvTime.setText(item.getCheckTime());
        mRemark.setText("重点：" + item.getFocus());
        // The check number comes from the row position, not from the item: the third row (position
        // 2) reads 第3次产检.
        tvNum.setText("第" + (helper.getLayoutPosition() + 1) + "次产检");
        tvWeek.setText("孕" + item.getGestational() + "周");
        View vLeft = helper.getView(R.id.v_left);
        if (item.isNextCheck()) {

            vLeft.setBackgroundColor(Color.parseColor("#f99a94"));
            Glide.with(mContext).load(R.drawable.icon_time_red).into(mTimeKeeper);
            Glide.with(mContext).load(R.drawable.icon_time_flag_red).into(ivImage);
            tvNum.setTextColor(Color.parseColor("#ff7070"));
            tvTime.setTextColor(Color.parseColor("#333333"));
            tvWeek.setTextColor(Color.parseColor("#ff7070"));
            mRemark.setTextColor(Color.parseColor("#676e80"));
        } else {

            Glide.with(mContext).load(R.drawable.icon_time_flag_dark).into(ivImage);
            // Unflagged rows after the next check count as upcoming and use blue. For example,
            // with intflag 3, position 5 is blue and position 1 falls to the grey branch.
            if (helper.getLayoutPosition() > intflag) {
                vLeft.setBackgroundColor(Color.parseColor("#4fbad4"));
                Glide.with(mContext).load(R.drawable.icon_time_blue).into(mTimeKeeper);
                tvNum.setTextColor(Color.parseColor("#676e80"));
                tvTime.setTextColor(Color.parseColor("#676e80"));
                tvWeek.setTextColor(Color.parseColor("#676e80"));
                mRemark.setTextColor(Color.parseColor("#c0c1c4"));
            } else {
                vLeft.setBackgroundColor(Color.parseColor("#acacac"));
                Glide.with(mContext).load(R.drawable.icon_time_drak).into(mTimeKeeper);
                tvNum.setTextColor(Color.parseColor("#c0c1c4"));
                tvTime.setTextColor(Color.parseColor("#c0c1c4"));
                tvWeek.setTextColor(Color.parseColor("#c0c1c4"));
                mRemark.setTextColor(Color.parseColor("#c0c1c4"));

            }

        }


    }
}
