// Stand-in for ChatRoomNotificationAttachment of the NetEase IM SDK (not served): a member joined, left or was kicked.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Collections;
import java.util.List;

public class ChatRoomNotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final List<String> targets;
    private final List<String> targetNicks;

    public ChatRoomNotificationAttachment(NotificationType type, String account, String nick) {
        this.type = type;
        // Always exactly one target and nick, while the SDK notification can list several
        // accounts.
        this.targets = Collections.singletonList(account);
        this.targetNicks = Collections.singletonList(nick);
    }

    public NotificationType getType() {
        return type;
    }

    public List<String> getTargets() {
        return targets;
    }

    public List<String> getTargetNicks() {
        return targetNicks;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"" + type + "\"}";
    }
}
