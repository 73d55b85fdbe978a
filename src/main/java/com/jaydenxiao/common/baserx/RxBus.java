/*
 * A process-wide publish/subscribe bus keyed by any object tag. register creates a fresh subject
 * for each caller and adds it to that tag's list. post copies the list and pushes the content into
 * every subject: on the calling thread when that is the main thread, otherwise through a handler
 * on the main looper. unregister removes one subject and drops the tag once its list is empty.
 */
package com.jaydenxiao.common.baserx;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * In-process event bus: every observable registered under a name receives what is posted under it,
 * on the main thread.
 */
public class RxBus {
    private static volatile RxBus instance;
    /**
     * A tag holds a list because several listeners may register under it, each with its own
     * subject.
     */
    private final Map<Object, List<Subject>> subjects = new ConcurrentHashMap<>();
    private Handler mainHandler;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        // Serialized so that onNext calls from different threads do not interleave on one
        // subscriber.
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        list.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            // Removal goes by the identity of the Observable that register returned, so callers
            // must pass back that exact object.
            list.remove(observable);
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    /** Delivers at once on the main thread; from another thread it is handed to the main thread. */
    @SuppressWarnings("unchecked")
    public void post(Object tag, final Object content) {
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        // The snapshot is taken now, so listeners that register after post but before a queued
        // delivery do not receive this content.
        final List<Subject> targets = new ArrayList<>(list);
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (Subject subject : targets) {
                    subject.onNext(content);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(deliver);
        }
    }
}
