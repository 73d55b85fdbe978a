// Stand-in for AuthServiceObserver of the NetEase IM SDK (not served): online-status observers of the in-process login.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a class here, while in the SDK it is an interface; getService can create this one only
 * through its implicit no-argument constructor.
 */
public class AuthServiceObserver {
    private static final List<Observer<StatusCode>> observers = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        synchronized (observers) {
            observers.remove(observer);
            if (register) {
                observers.add(observer);
            }
        }
    }

    static void report(final StatusCode code, String account) {
        NIMClient.setState(code, account);
        final List<Observer<StatusCode>> targets;
        synchronized (observers) {
            targets = new ArrayList<>(observers);
        }
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> observer : targets) {
                    observer.onEvent(code);
                }
            }
        });
    }
}
