/*
 * Renders a lecturer's reply to an audience question as a chat room row with no bubble, head image
 * or name, using its own layout. inflateContentView caches the label, portrait, header and content
 * views, and bindContentView then fills them, so inflation must run first. The data comes from two
 * places: the message's remote extension gives the avatar and "role", and the reply attachment
 * gives the asker's nickname, the question and the reply text. The "role" value picks one of two
 * header styles.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.chatroom.attachment.CustomLecturerReplyMessageAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 聊天室消息ViewHolder 回复
 */

public class ChatRoomMsgViewHolderLecturerReply extends ChatRoomMsgViewHolderBase {
    private ImageView ivLable;
    ImageView ivPortrait;
    TextView tvHeader;
    TextView tvContent;
    View viewLine;
    /**
     * Compared with the "role" extension. A match selects the first header color and hides the
     * label; any other role shows the label.
     */
    private int EMCEETYPE = 4;

    public ChatRoomMsgViewHolderLecturerReply(BaseMultiItemFetchLoadAdapter adapter) {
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
        return R.layout.custom_message_item_lecturer_reply;
    }

    @Override
    protected void inflateContentView() {
        ivLable = findViewById(R.id.iv_lable);
        ivPortrait = findViewById(R.id.iv_portrait);
        tvHeader =  findViewById(R.id.tv_message_header);
        tvContent = findViewById(R.id.tv_message_content);
        viewLine = findViewById(R.id.view_line);
    }

    @Override
    protected void bindContentView() {
        setTimeTextView();
        /**
         * 根据不同主播样式创建样式
         * */
        Glide.with(context)
                .load(message.getRemoteExtension().get("avatar"))
                .into(ivPortrait);

        // The cast expects the adapter to send only reply messages to this holder. Any other
        // attachment type throws ClassCastException here.
        CustomLecturerReplyMessageAttachment customLecturerReplyMessageAttachment = (CustomLecturerReplyMessageAttachment) message.getAttachment();
        // "role" is unboxed from Integer, so the comparison is numeric. A missing "role" value
        // throws on unboxing.
        if (((Integer) message.getRemoteExtension().get("role")) == EMCEETYPE) {
            // The badge text is "回复" plus the asker's nickname, and the question follows it as the
            // result text. Both use the 11 sp and 15 sp sizes and radius 8 through TitleTipUtils.
            TitleTipUtils.titleTipUtils(context, tvHeader, "回复" +customLecturerReplyMessageAttachment.getAskNikename(), Color.parseColor("#4EA4FF"), customLecturerReplyMessageAttachment.getAskQuestion(), 11f, 15, 8);
            tvContent.setText(customLecturerReplyMessageAttachment.getReplyMsg());
            // Visibility is set in both branches because holders are reused between rows. Without
            // it, a label shown for an earlier row would stay on this one.
            ivLable.setVisibility(View.GONE);
        } else {
            ivLable.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.icon_doctor_lable)
                    .into(ivLable);
            TitleTipUtils.titleTipUtils(context, tvHeader, "回复" +customLecturerReplyMessageAttachment.getAskNikename(), Color.parseColor("#FF7070"), customLecturerReplyMessageAttachment.getAskQuestion(), 11f, 15, 8);
            tvContent.setText(customLecturerReplyMessageAttachment.getReplyMsg());

        }

    }


}
