// Stand-in for ShareSDK's Platform (not served): no sign-in service here; showUser answers, on the main thread, onComplete with the user set in System properties stub.signin.<platform>.id and .name (see PlatformDb), or onError when the id is not set.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
        db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (db.getUserId() == null) {
                    l.onError(Platform.this, ACTION_USER_INFOR, new Throwable(name + " sign-in is not available here"));
                } else {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, profile());
                }
            }
        });
    }

    /** The signed-in user's profile as showUser hands it on; the fields the setting doesn't give are empty. */
    protected HashMap<String, Object> profile() {
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.getUserName());
        res.put("province", "");
        res.put("city", "");
        return res;
    }
}
