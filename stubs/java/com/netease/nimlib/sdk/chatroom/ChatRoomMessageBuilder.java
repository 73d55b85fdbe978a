// Stand-in for ChatRoomMessageBuilder of the NetEase IM SDK (not served): builds chat room messages from the current account.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import java.io.File;

public class ChatRoomMessageBuilder {
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(roomId, MsgTypeEnum.text, text, null);
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return new ChatRoomMessage(roomId, MsgTypeEnum.custom, "", attachment);
    }

    /** The content holds the picture's path. */
    public static ChatRoomMessage createChatRoomImageMessage(String roomId, File file, String displayName) {
        return new ChatRoomMessage(roomId, MsgTypeEnum.image, file.getAbsolutePath(), null);
    }

    /**
     * Only the content and robot account are kept; text, type, target and params are ignored here,
     * unlike the SDK's robot message.
     */
    public static ChatRoomMessage createRobotMessage(String roomId, String robotAccount, String text, String type,
                                                     String content, String target, String params) {
        return new ChatRoomMessage(roomId, MsgTypeEnum.robot, content, new RobotAttachment(robotAccount));
    }
}
