// Stand-in for MsgTypeEnum of the NetEase IM SDK (not served): the kinds of message the app and its UI kit handle.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, custom, robot, notification
}
