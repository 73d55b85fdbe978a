package cn.ixvoza.letmumsmile.ui.message.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageActivityActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageBreedClassActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageCloudCourseActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageInquaryTipActiyity;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageToolActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.List;

/**
 * 消息页面
 */

public class MessageMainAdapter extends BaseQuickAdapter<MessageMainBean,
        BaseViewHolder> {

    /**
     * Each row is inflated from item_message_main; the list may be null.
     */
    public MessageMainAdapter(@Nullable List<MessageMainBean> data) {
        super(R.layout.item_message_main, data);
    }

    /**
     * Rows are recycled, so every view state set here must be set on both branches or it carries
     * over from the previous row.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageMainBean messageMainBean) {
        helper.setText(R.id.tv_message_type, messageMainBean.getTitle())
                .setText(R.id.tv_message_desc, messageMainBean.getText());
        TextView meeageNum = (TextView) helper.getView(R.id.tv_num_message);
        // Zero hides the badge. Counts above 99 show "99+" (e.g. 150 gives "99+", 7 gives "7").
        if (messageMainBean.getUnreadNum() == 0) {
            meeageNum.setVisibility(View.GONE);
        } else {
            meeageNum.setVisibility(View.VISIBLE);
            if (messageMainBean.getUnreadNum() > 99) {
                meeageNum.setText("99+");
            } else {
                meeageNum.setText("" + messageMainBean.getUnreadNum());
            }

        }
        // The bean time is in milliseconds; both formatData calls here are given seconds, e.g.
        // 1,500,000,000,000 ms becomes 1,500,000,000.
        long lastTimeNum = messageMainBean.getLastUpdateTime() / 1000;
        String lastTimeText = TimeUtil.formatData(TimeUtil.dateFormatYMD, lastTimeNum);
        String nowTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, System
                .currentTimeMillis() / 1000);
        // If the year-month-day strings match, the message is from today and only hour:minute is
        // shown. Otherwise only the date is shown.
        if (lastTimeText.equals(nowTime)) {
            helper.setText(R.id.tv_message_time, TimeUtil.formatData(TimeUtil
                    .dateFormatHM, lastTimeNum));
        } else {
            helper.setText(R.id.tv_message_time, lastTimeText);
        }
        //直接用Title区分 不修改image对应关系不会变
        switch (messageMainBean.getTitle()) {
            case "问诊提醒":
                helper.setImageResource(R.id.iv_message_type, R.drawable
                        .icon_wenzhen_tip);
                // The intent is built at bind time and captured by the listener, so hasUnread
                // reflects the count when the row was bound.
                final Intent intent1 = new Intent(mContext, MessageInquaryTipActiyity
                        .class);
                // The extra is only put when something is unread; otherwise the receiving screen
                // finds no hasUnread extra at all.
                if (messageMainBean.getUnreadNum() > 0) {
                    intent1.putExtra("hasUnread", true);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(intent1);
                    }
                });
                break;
            case "云课堂提醒":
                helper.setImageResource(R.id.iv_message_type, R.drawable
                        .icon_cloudclass_tip);
                final Intent intent2 = new Intent(mContext, MessageCloudCourseActivity
                        .class);
                if (messageMainBean.getUnreadNum() > 0) {
                    intent2.putExtra("hasUnread", true);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(intent2);
                    }
                });
                break;
            case "孕育教室提醒":
                helper.setImageResource(R.id.iv_message_type,
                        R.drawable.icon_yunyu_tip);
                final Intent intent3 = new Intent(mContext, MessageBreedClassActivity
                        .class);
                if (messageMainBean.getUnreadNum() > 0) {
                    intent3.putExtra("hasUnread", true);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(intent3);
                    }
                });
                break;
            case "活动提醒":
                helper.setImageResource(R.id.iv_message_type,
                        R.drawable.icon_huodong_tip);
                // For this type no hasUnread extra is added, whatever the unread count.
                final Intent intent4 = new Intent(mContext, MessageActivityActivity
                        .class);
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(intent4);
                    }
                });
                break;
            case "小工具提醒":
                helper.setImageResource(R.id.iv_message_type, R.drawable
                        .icon_tool_tip);
                final Intent intent5 = new Intent(mContext, MessageToolActivity
                        .class);
                if (messageMainBean.getUnreadNum() > 0) {
                    intent5.putExtra("hasUnread", true);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(intent5);
                    }
                });
                break;
            default:
                break;
        }
    }
}
