package com.netease.nim.uikit.chatroom.helper;

import com.netease.nim.uikit.NIMConstants;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills the sender keys that the chat room rows read ("name", "avatar", "type") where a message
 * lacks them. Keys already set are kept.
 */
public class ChatRoomHelper {
    public static void buildMemberTypeInRemoteExt(ChatRoomMessage message, String roomId) {
        Map<String, Object> ext = new HashMap<>();
        if (message.getRemoteExtension() != null) {
            ext.putAll(message.getRemoteExtension());
        }
        putIfAbsent(ext, "name", NIMConstants.USER_NICK_NAME);
        putIfAbsent(ext, "avatar", NIMConstants.USER_AVATOR);
        putIfAbsent(ext, "type", MemberType.NORMAL.getValue());
        message.setRemoteExtension(ext);
    }

    private static void putIfAbsent(Map<String, Object> ext, String key, Object value) {
        if (!ext.containsKey(key)) {
            ext.put(key, value);
        }
    }
}
