/*
 * Shows one line of text per chat room message, and subclasses can change that text by overriding
 * getDisplayText. bindContentView looks up the body view on each bind, sets the text and attaches
 * the base's long-click listener. The text is chosen from the attachment class first and from the
 * message type last.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.chatroom.attachment.CustomFlowerMessageAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomLiveEndAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomLiveStartAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomScrollSysAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomlectureInAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomlecturerOutAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

/**
 * 聊天室消息ViewHolder 文字类基类，也用于没有专门样式的消息（送花、系统提示、进出通知、图片）
 */
public class ChatRoomMsgViewHolderBaseText extends ChatRoomMsgViewHolderBase {

    public ChatRoomMsgViewHolderBaseText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        TextView bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyTextView.setText(getDisplayText());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    protected String getDisplayText() {
        // For the system attachments the msg text is shown as it is, and it can be null when no
        // text was set.
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof CustomFlowerMessageAttachment) {
            return "送出了一朵鲜花";
        } else if (attachment instanceof CustomLiveStartAttachment) {
            return ((CustomLiveStartAttachment) attachment).getMsg();
        } else if (attachment instanceof CustomLiveEndAttachment) {
            return ((CustomLiveEndAttachment) attachment).getMsg();
        } else if (attachment instanceof CustomScrollSysAttachment) {
            return ((CustomScrollSysAttachment) attachment).getMsg();
        } else if (attachment instanceof CustomlectureInAttachment) {
            return ((CustomlectureInAttachment) attachment).getMsg();
        } else if (attachment instanceof CustomlecturerOutAttachment) {
            return ((CustomlecturerOutAttachment) attachment).getMsg();
        } else if (attachment instanceof ChatRoomNotificationAttachment) {
            ChatRoomNotificationAttachment notification = (ChatRoomNotificationAttachment) attachment;
            NotificationType type = notification.getType();
            // Entry, exit and kick notices with at least one nickname read as the first nickname
            // plus a phrase; a kicked member reads as having left. Other notifications, and
            // notices with no nickname, fall through to the message content.
            if ((type == NotificationType.ChatRoomMemberIn || type == NotificationType.ChatRoomMemberExit
                    || type == NotificationType.ChatRoomMemberKicked)
                    && notification.getTargetNicks() != null && !notification.getTargetNicks().isEmpty()) {
                return notification.getTargetNicks().get(0) + (type == NotificationType.ChatRoomMemberIn ? " 进入了直播间" : " 离开了直播间");
            }
        }
        // Image messages show a placeholder label. Everything else, such as plain text or an
        // unhandled attachment, shows the message content.
        return message.getMsgType() == MsgTypeEnum.image ? "[图片]" : message.getContent();
    }
}
