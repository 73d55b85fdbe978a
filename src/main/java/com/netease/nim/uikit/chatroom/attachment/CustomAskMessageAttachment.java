/*
 * Holds a user's question as a chat-room attachment and writes it as JSON with the keys
 * askQuestion and type, the same names Gson in the parser matches to rebuild it.
 */
package com.netease.nim.uikit.chatroom.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收到的消息转换成直播模式时，用户打印的文字消息的消息体
 */
public class CustomAskMessageAttachment implements MsgAttachment,Serializable {
    /**
     * Defaults to user_ask, the tag the parser routes to this class; when Gson fills a parsed
     * object, the payload's own type value replaces it.
     */
    private   String  type  = "user_ask";//用户提问类型
    private String askQuestion;

    public CustomAskMessageAttachment() {

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAskQuestion() {
        return askQuestion;
    }

    public void setAskQuestion(String askQuestion) {
        this.askQuestion = askQuestion;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            data.put("askQuestion", askQuestion);
            data.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
