// Stand-in for SessionTypeEnum of the NetEase IM SDK (not served): the kinds of session the app uses.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, ChatRoom
}
