// Stand-in for StatusCode of the NetEase IM SDK (not served): the online states of the in-process login.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, LOGOUT, KICKOUT, FORBIDDEN, PWD_ERROR;

    /** Kicked, forbidden or a wrong password: the app has to log in again from its login screen. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR;
    }

    public boolean shouldReLogin() {
        return this == UNLOGIN || this == LOGOUT || wontAutoLogin();
    }
}
