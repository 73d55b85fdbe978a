// Stand-in for MsgDirectionEnum of the NetEase IM SDK (not served): sent by the current account (Out) or by another (In).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
