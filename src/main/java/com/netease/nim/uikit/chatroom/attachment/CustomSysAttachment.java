/*
 * Base of the system attachments. Each subclass fixes the type in its constructor, and the text is
 * set later through setMsg. toJson writes both values into one JSON object; the send flag has no
 * effect.
 */
package com.netease.nim.uikit.chatroom.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息：type 为消息种类，msg 为提示文字
 */
public abstract class CustomSysAttachment implements MsgAttachment, Serializable {
    private String type;
    private String msg;

    protected CustomSysAttachment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            // When msg is null, the "msg" key is left out, because JSONObject.put with a null
            // value removes the key.
            data.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
