/*
 * Shows the live-end system notice as a centered row with no bubble, head image or name. Both the
 * layout choice and the binding depend on the adapter's text message type. For type 0,
 * bindContentView writes an icon-prefixed white line, built from the attachment's message, into
 * the notification label, then styles it through layoutDirection. For any other type, the custom
 * live-end layout is shown as inflated and nothing is bound.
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
import com.netease.nim.uikit.chatroom.attachment.CustomLiveEndAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * 聊天室消息ViewHolder 直播结束
 */

public class ChatRoomMsgViewHolderLiveEnd extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderLiveEnd(BaseMultiItemFetchLoadAdapter adapter) {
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
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int getContentResId() {
        // This must agree with the check in bindContentView, because that check looks up the
        // notification label id, which only the type-0 layout is expected to hold.
        return adapter.getTextMessageType()==0 ? R.layout.nim_message_item_notification_custom : R.layout.custom_message_item_live_end;
    }

    @Override
    protected void inflateContentView() {



    }

    @Override
    protected void bindContentView() {
        if (adapter.getTextMessageType()==0){
            TextView bodyTextView = findViewById(R.id.message_item_notification_label);
            // Cleared first because append adds to the existing text and the view is reused
            // between rows.
            bodyTextView.setText("");

            // "images" is placeholder text: the ImageSpan below draws the icon over its six
            // characters. No space follows it, so a message "over" gives "imagesover", with the
            // icon over 0–6 and white text over 6–10.
            String nameString = "images";
            String string = nameString + ((CustomLiveEndAttachment)message.getAttachment()).getMsg();

            SpannableString spannableString = new SpannableString(string);
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_chatroom_tip);
            // An ImageSpan needs the drawable's bounds before it can draw. Using the intrinsic
            // size keeps the icon at its natural size.
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, 0, nameString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), nameString.length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bodyTextView.append(spannableString);


            layoutDirection();
        }






    }


    /**
     * Adds 6dp left padding and the dark background. It repeats the type-0 check, so it does
     * nothing for the custom layout.
     */
    private void layoutDirection() {
        if (adapter.getTextMessageType()==0){
            TextView bodyTextView = findViewById(R.id.message_item_notification_label);
            bodyTextView.setPadding(ScreenUtil.dip2px(6),0,0,0);
            bodyTextView.setBackgroundResource(R.drawable.shape_text_dark_bg);
        }


    }


}
