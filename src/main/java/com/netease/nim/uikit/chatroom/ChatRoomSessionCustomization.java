package com.netease.nim.uikit.chatroom;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * Extra actions of the chat room input panel.
 */
public class ChatRoomSessionCustomization {
    public ArrayList<BaseAction> actions = new ArrayList<>();
}
