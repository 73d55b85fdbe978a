/*
 * Fixes the type to sys_lecturer_in; only the msg text varies.
 */
package com.netease.nim.uikit.chatroom.attachment;

/**
 * 系统消息：讲师进入直播间，msg为提示文字
 */
public class CustomlectureInAttachment extends CustomSysAttachment {
    public CustomlectureInAttachment() {
        super("sys_lecturer_in");
    }
}
