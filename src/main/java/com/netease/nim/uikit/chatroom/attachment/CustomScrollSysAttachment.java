/*
 * Fixes the type to sys_scroll; only msg varies per message.
 */
package com.netease.nim.uikit.chatroom.attachment;

/**
 * 系统消息：滚动跑马灯，msg为提示文字
 */
public class CustomScrollSysAttachment extends CustomSysAttachment {
    public CustomScrollSysAttachment() {
        super("sys_scroll");
    }
}
