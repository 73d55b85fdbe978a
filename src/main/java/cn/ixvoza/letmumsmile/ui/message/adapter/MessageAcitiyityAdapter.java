/*
 * Binds activity notices whose title, text and picture all come from the extra payload, and shows
 * the usual unread marker and send date and time. A tap marks the message read under ACTIVITY and
 * opens that activity's web page inside WebViewActivity.
 */
package cn.ixvoza.letmumsmile.ui.message.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageActivityBean;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MsgReadUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.List;

/**
 * 活动消息提醒
 */

public class MessageAcitiyityAdapter extends BaseQuickAdapter<MessageActivityBean.DataBean, BaseViewHolder> {


    public MessageAcitiyityAdapter(@Nullable List<MessageActivityBean.DataBean> data) {
        super(R.layout.item_message_activity, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageActivityBean.DataBean item) {
        // Status 0 shows the unread marker and other values hide it, reset on every bind because
        // holders are reused.
        if (0 == item.getStatus()) {
            helper.getView(R.id.iv_have_read).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
        }
        // Unlike the other message rows, title and content come from extra rather than the item
        // itself, so extra must be present.
        helper.setText(R.id.tv_message_title, item.getExtra().getTitle());
        helper.setText(R.id.tv_message_content, item.getExtra().getContent());
        ImageView iv = helper.getView(R.id.iv_content);
        // Glide loads the picture from the address in extra into the reused image view on each
        // bind.
        Glide.with(mContext).load(item.getExtra().getPic()).into(iv);
        // Send time in milliseconds becomes seconds; the date header reads 今天 when the formatted
        // day matches today's and is hidden unless isTitle is set.
        long lastTimeNum = item.getSendTime() / 1000;
        String lastTimeText = TimeUtil.formatData(TimeUtil.dateFormatYMD, lastTimeNum);
        if (!item.isTitle()) {
            helper.getView(R.id.tv_message_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
        }
        if (lastTimeText.equals(TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis() / 1000))) {
            helper.setText(R.id.tv_message_time, "今天");
        } else {
            helper.setText(R.id.tv_message_time, lastTimeText);
        }
        helper.setText(R.id.tv_message_time_Hm, TimeUtil.formatData(TimeUtil.dateFormatHM, lastTimeNum));


        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the message read on every tap, even when the row was already read, then
                // hides the marker.
                String messageID = item.get_id();
                MsgReadUtil.makeMessageRead(mContext, messageID, "ACTIVITY");
                helper.getView(R.id.iv_have_read).setVisibility(View.GONE);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The query sits after "#", so it belongs to the front-end route and is read by
                // the page. For example, bizId 42 gives SERVER_H5_FRONT +
                // "#/message/activity/detail?id=42&app=ixvoza&appToken=" + token.
                String url = Constants.SERVER_H5_FRONT + "#/message/activity/detail?id=" + item.getBizId() + "&app=ixvoza" +
                        "&appToken=" + WeiMaAppCatche.getInstance().getToken();
                // WebViewActivity receives the page address under "url" and a fixed page title,
                // 活动详情 (activity details), under "title".
                intent.putExtra("url", url);
                intent.putExtra("title", "活动详情");
                mContext.startActivity(intent);
            }
        });

    }
}
