/*
 * Renders a featured-question row. The asker's avatar is loaded into the portrait, and a single
 * text line shows a "精选" badge followed by the asker's nickname and question. All of this data
 * comes from the smart-lecturer attachment. The views are cached in inflateContentView and filled
 * in bindContentView.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.chatroom.attachment.CustomSmartLecturerMessageAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 聊天室消息ViewHolder 精选
 */

public class ChatRoomMsgViewHolderSmartLecturer extends ChatRoomMsgViewHolderBase {
    ImageView ivPortrait;
    TextView tvMessage;

    public ChatRoomMsgViewHolderSmartLecturer(BaseMultiItemFetchLoadAdapter adapter) {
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
    protected int getContentResId() {
        return R.layout.custom_message_item_smart_lecturer;
    }

    @Override
    protected void inflateContentView() {
        ivPortrait = findViewById(R.id.iv_portrait);
        tvMessage = findViewById(R.id.tv_message);
    }

    @Override
    protected void bindContentView() {
        // The base class's time label is filled for this row type.
        setTimeTextView();
        // The cast expects the adapter to route only smart-lecturer messages here; any other
        // attachment throws ClassCastException.
        CustomSmartLecturerMessageAttachment customSmartLecturerMessageAttachment = (CustomSmartLecturerMessageAttachment) message.getAttachment();
        Glide.with(context).load(customSmartLecturerMessageAttachment.getAskAvatar()).into(ivPortrait);
        // The nickname and question are joined with a full-width colon. The badge is 11 sp, the
        // text is 15 sp and the radius is 8.
        TitleTipUtils.titleTipUtils(context,
                tvMessage,
                "精选",
                Color.parseColor("#F0A50D"),
                customSmartLecturerMessageAttachment.getAskNikename() +"：" +
                        customSmartLecturerMessageAttachment.getAskQuestion(),
                11f, 15, 8);

    }

}
