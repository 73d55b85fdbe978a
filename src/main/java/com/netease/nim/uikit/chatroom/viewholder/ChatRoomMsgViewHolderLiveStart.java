/*
 * Shows the live-start system notice as a centered row with no bubble, head image, name or time
 * label. When the adapter's text message type is 0, bindContentView writes an icon followed by the
 * attachment's message in white into the notification label, then sets its dark background. For
 * other types, the custom live-start layout is shown as inflated and nothing is bound.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.chatroom.attachment.CustomLiveStartAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 聊天室消息ViewHolder 直播开始
 */

public class ChatRoomMsgViewHolderLiveStart extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderLiveStart(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    public void setNameTextView() {

    }

    @Override
    public void setTimeTextView(){

    }
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int getContentResId() {
        // This must match the type check in bindContentView, which looks up the notification label
        // id expected only in the type-0 layout.
        return getMsgAdapter().getTextMessageType()==0 ? R.layout.nim_message_item_notification_custom : R.layout.custom_message_item_live_start;
    }

    @Override
    protected void inflateContentView() {



    }

    @Override
    protected void bindContentView() {
        if (adapter.getTextMessageType()==0){
            TextView bodyTextView = findViewById(R.id.message_item_notification_label);
            // Cleared before append so that a reused view does not keep the previous row's text.
            bodyTextView.setText("");

            String nameString = "images";
            // A space separates the icon placeholder from the message. For example, "live" gives
            // "images live": the icon covers 0–6 and white covers 6–11, space included.
            String string = nameString + " " + ((CustomLiveStartAttachment)message.getAttachment()).getMsg();
            SpannableString spannableString = new SpannableString(string);

            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_chatroom_tip);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, 0, nameString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), nameString.length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bodyTextView.append(spannableString);

            layoutDirection();
        }






    }


    /**
     * Sets only the dark background. Unlike the live-end notice, no left padding is applied here.
     */
    private void layoutDirection() {
        if (adapter.getTextMessageType()==0){
            TextView bodyTextView = findViewById(R.id.message_item_notification_label);
            bodyTextView.setBackgroundResource(R.drawable.shape_text_dark_bg);
        }

    }


}
