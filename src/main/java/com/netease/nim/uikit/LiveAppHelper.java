/*
 * Gives static access to one shared LiveAppObserver, which is created on the first registration
 * with the UIKit context. Unregistering and notifying do nothing until an observer has been
 * registered. notifyChanged forwards a chat-room message to the observer stored under a tag.
 */
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class LiveAppHelper {

    private static LiveAppObserver liveAppObserver;

    public static void registerObserver(String tag, Object observer) {
        if (liveAppObserver == null) {
            liveAppObserver = new LiveAppObserver(NimUIKit.getContext());
        }
        liveAppObserver.registerObserver(tag, observer);
    }

    public static void unregisterObserver(String tag) {
        if (liveAppObserver != null) {
            liveAppObserver.unregisterObserver(tag);
        }
    }

    public static void notifyChanged(String tag, ChatRoomMessage chatRoomMessage) {
        if (liveAppObserver != null) {
            liveAppObserver.notifyObservers(tag, chatRoomMessage);
        }
    }
}
