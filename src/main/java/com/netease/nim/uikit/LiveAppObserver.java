/*
 * Keeps one observer per string tag and delivers chat-room messages to it on the main thread.
 * Registering a tag again replaces its observer. notifyObservers posts the delivery to a Handler
 * on the main looper, and the map lookup happens when that Runnable runs, so an observer removed
 * in between is skipped. Objects that don't implement LiveAppObserverIn are stored but never
 * called.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.os.Handler;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;

public class LiveAppObserver {
    private HashMap observersMap;
    private Handler uiHandler;

    public LiveAppObserver(Context context) {
        this.observersMap = new HashMap();
        this.uiHandler = new Handler(context.getMainLooper());
    }

    public synchronized void registerObserver(final String tag, final Object observer) {
        if (this.observersMap != null) {
            this.observersMap.put(tag, observer);
        }
    }

    public synchronized void unregisterObserver(String tag) {
        if (this.observersMap != null) {
            this.observersMap.remove(tag);
        }
    }


    public synchronized void notifyObservers(final String tag, final ChatRoomMessage chatRoomMessage) {
        this.uiHandler.post(new Runnable() {

            @Override
            public void run() {
                if (LiveAppObserver.this.observersMap.containsKey(tag)) {
                    if (LiveAppObserver.this.observersMap.get(tag) instanceof LiveAppObserverIn) {
                        ((LiveAppObserverIn) LiveAppObserver.this.observersMap.get(tag)).onItemClick(chatRoomMessage);
                    }

                }
            }

        });
    }

    public interface LiveAppObserverIn {
        void onItemClick(ChatRoomMessage chatRoomMessage);
    }
}
