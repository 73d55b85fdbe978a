// Stand-in for ChatRoomServiceObserver of the NetEase IM SDK (not served): observers of in-process chat rooms, fed by ChatRoomService.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatRoomServiceObserver {
    private static final List<Observer<List<ChatRoomMessage>>> receivers = new ArrayList<>();
    private static final List<Observer<ChatRoomStatusChangeData>> statusObservers = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        toggle(receivers, observer, register);
    }

    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    static void deliver(ChatRoomMessage message) {
        // Each delivery carries exactly one message, while the SDK may hand an observer several
        // messages in one list.
        post(receivers, Collections.singletonList(message));
    }

    static void deliver(ChatRoomStatusChangeData data) {
        post(statusObservers, data);
    }

    private static <T> void toggle(List<Observer<T>> list, Observer<T> observer, boolean register) {
        synchronized (list) {
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }
    }

    private static <T> void post(List<Observer<T>> list, final T event) {
        final List<Observer<T>> targets;
        synchronized (list) {
            targets = new ArrayList<>(list);
        }
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : targets) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
