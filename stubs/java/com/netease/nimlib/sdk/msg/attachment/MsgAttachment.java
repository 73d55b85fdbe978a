// Stand-in for MsgAttachment of the NetEase IM SDK (not served): a message body that serialises itself to JSON.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
