/*
 * Renders an audience question as one line: an ask icon, then the sender's name and a colon in
 * yellow, then the attachment's question in a dark color. The layout is fixed. inflateContentView
 * caches nothing, so bindContentView looks up the body view on every bind. Long press uses the
 * base listener, and LinkMovementMethod handles clickable spans in the text.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.chatroom.attachment.CustomAskMessageAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.view.VerticalImageSpan;

/**
 * 聊天室消息ViewHolder 文本消息
 */

public class ChatRoomMsgViewHolderTextAsk extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderTextAsk(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.custom_message_item_ask;
    }

    @Override
    protected void inflateContentView() {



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
    protected void bindContentView() {

        TextView bodyTextView = findViewById(R.id.nim_message_item_text_body);
        // The cast expects only ask messages to reach this holder; any other attachment throws
        // ClassCastException.
        CustomAskMessageAttachment customAskMessageAttachment=(CustomAskMessageAttachment)message.getAttachment();

        // Cleared because append would otherwise add to a recycled view's old text.
        bodyTextView.setText("");

        String nameString = (String) message.getRemoteExtension().get("name");
                // The leading word is placeholder text that the icon span draws over. For example,
                // a name "abc" gives "iamge abc:", which has length 10.
                nameString = "iamge "+ nameString +":";

        String string = nameString + " " +customAskMessageAttachment.getAskQuestion() ;
        SpannableString spannableString = new SpannableString(string);

        // Starts after the 5-character placeholder. For "iamge abc:", yellow covers 5–10, which is
        // the space, the name and the colon.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.nameyellow)), "iamge".length(), nameString.length(), 18);
        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_chatroom_aask);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new VerticalImageSpan(drawable);
        // "image".length() is also 5, so the icon covers exactly the placeholder characters 0–5.
        spannableString.setSpan(span, 0, "image".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The question is colored from the end of the name part to the end. For "iamge abc: why",
        // that is 10–14, with the separating space included.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black262626)), nameString.length(), string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bodyTextView.append(spannableString);

        layoutDirection();

        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);


    }

    /**
     * Adds 6dp left padding to the body; it is called after the text is set.
     */
    private void layoutDirection() {
        TextView bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyTextView.setPadding(ScreenUtil.dip2px(6),0,0,0);
    }

}
