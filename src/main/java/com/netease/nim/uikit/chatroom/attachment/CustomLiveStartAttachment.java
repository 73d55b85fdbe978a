/*
 * Fixes the type to sys_live_start; only the msg text varies.
 */
package com.netease.nim.uikit.chatroom.attachment;

/**
 * 系统消息：直播开始，msg为提示文字
 */
public class CustomLiveStartAttachment extends CustomSysAttachment {
    public CustomLiveStartAttachment() {
        super("sys_live_start");
    }
}
