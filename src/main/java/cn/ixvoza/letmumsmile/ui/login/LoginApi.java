/*
 * Call setPlatform and setOnLoginListener before login. login looks up the ShareSDK platform by
 * that name, registers a listener on it and requests the user profile. The outcome arrives later
 * on the listener callbacks: success passes the platform name and the raw result map, while
 * errors, cancels and an unknown platform all go through noResult.
 */
package cn.ixvoza.letmumsmile.ui.login;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * Third-party sign-in through ShareSDK: asks the named platform for its user and hands the result
 * to the OnLoginListener; an error or cancel is reported as onLogin(null, null).
 */
public class LoginApi {
    private String platform;
    private OnLoginListener loginListener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(Context context) {
        // initSDK runs on every login, so callers need no separate setup step.
        ShareSDK.initSDK(context);
        Platform plat = ShareSDK.getPlatform(platform);
        // When no platform is found, the listener gets onLogin(null, null) at once, inside login,
        // rather than through a later callback.
        if (plat == null) {
            noResult();
            return;
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // With no listener set, a successful result is simply ignored.
                if (loginListener != null) {
                    loginListener.onLogin(plat.getName(), res);
                }
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                noResult();
            }

            @Override
            public void onCancel(Platform plat, int action) {
                noResult();
            }
        });
        // showUser(null) asks for the current user's own profile; the result reaches the listener
        // registered above.
        plat.showUser(null);
    }

    private void noResult() {
        if (loginListener != null) {
            loginListener.onLogin(null, null);
        }
    }
}
