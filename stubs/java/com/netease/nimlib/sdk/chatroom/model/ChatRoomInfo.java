// Stand-in for ChatRoomInfo of the NetEase IM SDK (not served): a room made when it is first entered.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomInfo {
    private final String roomId;
    private final String name;
    private final String creator;
    private int onlineUserCount;

    public ChatRoomInfo(String roomId, String name, String creator) {
        this.roomId = roomId;
        this.name = name;
        this.creator = creator;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public void setOnlineUserCount(int onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }
}
