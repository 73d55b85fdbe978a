// Stand-in for NotificationType of the NetEase IM SDK (not served): the chat room member events the app counts.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomMemberKicked
}
