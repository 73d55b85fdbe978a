// Stand-in for NIMClient of the NetEase IM SDK (not served): in-process login state and service singletons; nothing leaves the process.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Handler handler;
    private static Context context;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile String account;

    /** Keeps the context; it does not log in by itself (the app logs in through NimUIKit.login). */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Stand-in only: the account logged in, or null. */
    public static String getAccount() {
        return account;
    }

    /** Stand-in only: set by AuthService on login and logout. */
    public static void setState(StatusCode code, String currentAccount) {
        status = code;
        account = currentAccount;
    }

    /** Stand-in only: runs a callback on the main thread, as the SDK does. */
    public static synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}
