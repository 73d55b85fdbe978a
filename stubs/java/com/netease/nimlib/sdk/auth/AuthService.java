// Stand-in for AuthService of the NetEase IM SDK (not served): accepts any non-empty account and token, in process.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {

    /** An empty account or token fails with 302 (wrong account or password). */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        InvocationFuture<LoginInfo> future = new InvocationFuture<>();
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return future.failed(302);
        }
        AuthServiceObserver.report(StatusCode.LOGINED, info.getAccount());
        return future.success(info);
    }

    public void logout() {
        AuthServiceObserver.report(StatusCode.LOGOUT, null);
    }

    /** Stand-in only, for tests: the session is taken over by another device. */
    public void kickOut() {
        AuthServiceObserver.report(StatusCode.KICKOUT, null);
    }
}
