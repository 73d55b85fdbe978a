/*
 * Persists the IM login values in one private SharedPreferences file named live_login, with one
 * key per value. Each save uses apply, which updates the in-memory copy at once and writes to disk
 * in the background, so a read right after a save sees the new value. The getters return null when
 * nothing has been saved.
 */
package cn.ixvoza.letmumsmile.ui.live;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * The IM login (account, token, video token, logged-in flag) kept across starts.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_VOD_TOKEN = "vodToken";
    private static final String KEY_LOGIN_STATE = "loginState";

    public static void saveUserAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static String getUserAccount() {
        return getSharedPreferences().getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserToken() {
        return getSharedPreferences().getString(KEY_USER_TOKEN, null);
    }

    public static void saveVodToken(String token) {
        getSharedPreferences().edit().putString(KEY_VOD_TOKEN, token).apply();
    }

    public static void saveLoginState(boolean loggedIn) {
        getSharedPreferences().edit().putBoolean(KEY_LOGIN_STATE, loggedIn).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // Uses DemoCache's application context once DemoCache.setContext has run, and otherwise
        // BaseApplication's app context. Both resolve to the same live_login file, so saving works
        // even before the live side has been set up.
        Context context = DemoCache.getContext() != null ? DemoCache.getContext() : BaseApplication.getAppContext();
        return context.getSharedPreferences("live_login", Context.MODE_PRIVATE);
    }
}
