/*
 * Fixes the type to sys_lecturer_out; only the msg text varies.
 */
package com.netease.nim.uikit.chatroom.attachment;

/**
 * 系统消息：讲师离开直播间，msg为提示文字
 */
public class CustomlecturerOutAttachment extends CustomSysAttachment {
    public CustomlecturerOutAttachment() {
        super("sys_lecturer_out");
    }
}
