// Stand-in for ChatRoomMessage of the NetEase IM SDK (not served): a message whose session is a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessage extends IMMessage {
    /** Stand-in only: ChatRoomMessageBuilder and ChatRoomService create messages through this. */
    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType, content, attachment);
    }
}
