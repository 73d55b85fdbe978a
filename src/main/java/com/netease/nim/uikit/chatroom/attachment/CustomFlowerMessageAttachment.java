/*
 * Flower gift attachment; its JSON holds only the type key, whatever the send flag.
 */
package com.netease.nim.uikit.chatroom.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

/**
 * 送花消息，只有类型，没有内容
 */
public class CustomFlowerMessageAttachment implements MsgAttachment, Serializable {
    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"gift_flower\"}";
    }
}
