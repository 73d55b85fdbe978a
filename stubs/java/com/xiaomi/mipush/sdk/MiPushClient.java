// Stand-in for Xiaomi push's MiPushClient (not served): push can't be had here; registration only logs, user accounts are kept in memory.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class MiPushClient {
    private static final Set<String> accounts = new LinkedHashSet<>();

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("MiPush is not available here: push registration skipped");
    }

    public static synchronized void setUserAccount(Context context, String account, String category) {
        if (account != null) {
            accounts.add(account);
        }
    }

    public static synchronized void unsetUserAccount(Context context, String account, String category) {
        accounts.remove(account);
    }
}
