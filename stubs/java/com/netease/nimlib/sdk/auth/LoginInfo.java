// Stand-in for LoginInfo of the NetEase IM SDK (not served): the IM account and token the app's server hands out.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
