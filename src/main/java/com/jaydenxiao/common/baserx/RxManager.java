/*
 * Owns a screen's Rx work. on registers a bus listener and records its tag and observable, add
 * collects any other subscription, and clear unsubscribes everything and unregisters each recorded
 * listener from the shared bus.
 */
package com.jaydenxiao.common.baserx;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps a screen's subscriptions and bus listeners; clear() ends them all.
 */
public class RxManager {
    public RxBus mRxBus = RxBus.getInstance();
    /**
     * Pairs of event name and observable, kept because unregister needs both.
     */
    private final List<Object[]> registered = new ArrayList<>();
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /** Listens for what is posted under eventName until clear(). */
    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = mRxBus.register(eventName);
        synchronized (registered) {
            registered.add(new Object[]{eventName, observable});
        }
        // The error handler logs a failing action instead of crashing, but the error still ends
        // that listener.
        mCompositeSubscription.add(observable.subscribe(action1, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("RxManager", "event handler failed", throwable);
            }
        }));
    }

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        // clear is used rather than unsubscribe, so the same manager accepts new subscriptions
        // afterwards.
        mCompositeSubscription.clear();
        synchronized (registered) {
            for (Object[] r : registered) {
                mRxBus.unregister(r[0], (Observable<?>) r[1]);
            }
            registered.clear();
        }
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }
}
