/*
 * Fixes the type to sys_live_stop; only msg varies per message.
 */
package com.netease.nim.uikit.chatroom.attachment;

/**
 * 系统消息：直播结束，msg为提示文字
 */
public class CustomLiveEndAttachment extends CustomSysAttachment {
    public CustomLiveEndAttachment() {
        super("sys_live_stop");
    }
}
