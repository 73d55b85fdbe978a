/*
 * Chooses the row holder class for each chat room message, and the adapter then builds that class
 * by reflection. Text messages are matched first, by message type. The rest are matched by
 * attachment class. Anything unmatched falls back to the base text holder, for example flower,
 * scroll, lecturer in/out, notification or image messages.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import com.netease.nim.uikit.chatroom.attachment.CustomAskMessageAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomLecturerReplyMessageAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomLiveEndAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomLiveStartAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomSmartLecturerMessageAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/**
 * 聊天室消息类型与ViewHolder的对应关系
 */
public class ChatRoomMsgViewHolderFactory implements BaseMultiItemFetchLoadAdapter.ViewHolderFactory<ChatRoomMessage> {

    @Override
    public Class<? extends MsgViewHolderBase> getViewHolderClass(ChatRoomMessage message) {
        MsgAttachment attachment = message.getAttachment();
        // Checked before any attachment, so a text-type message always gets the plain text holder,
        // whatever attachment it carries.
        if (message.getMsgType() == MsgTypeEnum.text) {
            return ChatRoomMsgViewHolderText.class;
        } else if (attachment instanceof CustomAskMessageAttachment) {
            return ChatRoomMsgViewHolderTextAsk.class;
        } else if (attachment instanceof CustomLecturerReplyMessageAttachment) {
            return ChatRoomMsgViewHolderLecturerReply.class;
        } else if (attachment instanceof CustomSmartLecturerMessageAttachment) {
            return ChatRoomMsgViewHolderSmartLecturer.class;
        } else if (attachment instanceof CustomLiveStartAttachment) {
            return ChatRoomMsgViewHolderLiveStart.class;
        } else if (attachment instanceof CustomLiveEndAttachment) {
            return ChatRoomMsgViewHolderLiveEnd.class;
        }
        // The fallback holder turns any unmatched attachment into one line of text.
        return ChatRoomMsgViewHolderBaseText.class;
    }
}
