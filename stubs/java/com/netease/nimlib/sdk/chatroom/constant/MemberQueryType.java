// Stand-in for MemberQueryType of the NetEase IM SDK (not served): which members fetchRoomMembers lists.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL, ONLINE_NORMAL, GUEST
}
