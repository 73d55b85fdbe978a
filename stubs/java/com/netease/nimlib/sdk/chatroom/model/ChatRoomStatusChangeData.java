// Stand-in for ChatRoomStatusChangeData of the NetEase IM SDK (not served): a room's online state for the current account.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

public class ChatRoomStatusChangeData {
    public final String roomId;
    public final StatusCode status;

    public ChatRoomStatusChangeData(String roomId, StatusCode status) {
        this.roomId = roomId;
        this.status = status;
    }
}
