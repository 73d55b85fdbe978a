/*
 * Binds each tool message to a list row and opens its detail screen on tap. The row shows an
 * unread marker for status 0, a date header only for items flagged as titles (reading "今天" on the
 * current day), and an icon chosen by detail type. A tap reports the message read, hides the
 * marker and passes the business id, the check time and a past-or-upcoming type to
 * AntenatalTimeDetailActivity.
 */
package cn.ixvoza.letmumsmile.ui.message.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageToolBean;
import cn.ixvoza.letmumsmile.ui.home.activity.antenatal.AntenatalTimeDetailActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MsgReadUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.List;

public class ToolAdapter extends BaseQuickAdapter<MessageToolBean.ListBean, BaseViewHolder> {


    public ToolAdapter(@Nullable List<MessageToolBean.ListBean> data) {
        super(R.layout.item_message_tool, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageToolBean.ListBean item) {
        helper.setText(R.id.tv_message_title, item.getTitle());
        // A status of 0 shows the unread marker and any other status hides it; both branches are
        // needed because a recycled row keeps the visibility it last had.
        if (item.getStatus() == 0) {
            helper.getView(R.id.iv_have_read).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_subtitle, item.getExtra().getSubTitle());
        helper.setText(R.id.tv_content, item.getExtra().getContent());
        // sendTime is in milliseconds and is divided down to seconds, the same unit given to
        // formatData for the current time below, so both strings are built alike.
        long lastTimeNum = item.getSendTime() / 1000;
        String lastTimeText = TimeUtil.formatData(TimeUtil.dateFormatYMD, lastTimeNum);
        if (!item.isTitle()) {
            helper.getView(R.id.tv_message_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
        }
        String nowTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, System
                .currentTimeMillis() / 1000);
        // Dates are compared as formatted day strings, so a message sent earlier on the same
        // calendar day shows "今天", while one from the previous day shows its date whatever the
        // hour gap.
        if (lastTimeText.equals(nowTime)) {
            helper.setText(R.id.tv_message_time,"今天");
        } else {
            helper.setText(R.id.tv_message_time, lastTimeText);
        }
        helper.setText(R.id.tv_message_time_Hm, TimeUtil.formatData(TimeUtil.dateFormatHM,
                lastTimeNum));
        ImageView icon = helper.getView(R.id.message_icon);
        // Only INSPECTION sets an icon. Other types clear the image the recycled view last had.
        switch (item.getDetailType()) {
            case "INSPECTION":
                Glide.with(mContext).load(R.drawable.icon_msg_inspection).into(icon);
                break;
            default:
                Glide.with(mContext).load((Integer) null).into(icon);
                break;
        }

        // The listener is set on every bind and replaces the one a recycled view held, so the
        // closure always refers to the item now shown.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String messageID = item.get_id();
                MsgReadUtil.makeMessageRead(mContext, messageID, "TOOLS");
                helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
                //跳转页面
                Intent intent = new Intent(mContext, AntenatalTimeDetailActivity.class);
                // parseInt throws NumberFormatException when bizId is not a plain decimal integer.
                intent.putExtra("id", Integer.parseInt(item.getBizId()));
                intent.putExtra("time", item.getExtra().getCheckTime());
                // With the dashes removed, both day strings become integers whose numeric order
                // matches calendar order if both use the same zero-padded year-month-day layout.
                // Type 1 means the check date is strictly before today, and type 2 means today or
                // later.
                if (Integer.parseInt(TimeUtil.formatData(TimeUtil.dateFormatYMD, System
                        .currentTimeMillis() / 1000).replace("-", "")) >
                        Integer.parseInt(item.getExtra().getCheckTime().replace("-",
                                ""))) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                mContext.startActivity(intent);
            }
        });

    }


}
