/*
 * Holds the asker's nickname, question and avatar, the id of the question message and a type tag
 * as a lecturer_smart attachment. toJson writes each field under a key equal to its name, which
 * lets the parser's Gson call rebuild the object from that same string.
 */
package com.netease.nim.uikit.chatroom.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义用户消息体
 */
public class CustomSmartLecturerMessageAttachment implements MsgAttachment,Serializable {
    private String askNikename; //提问讲师的名字
    private String askQuestion; //提问讲师的问题
    private String askAvatar; //提问讲师的头像
    /**
     * Id of the message that asked the question, sent along so the receiver can link back to it.
     */
    private String askMsgId; //提问消息的消息id
    /**
     * Defaults to lecturer_smart, the tag the parser maps to this class; another value set here
     * sends the JSON to a different class or to null.
     */
    private String type = "lecturer_smart";//智能讲师

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            data.put("askNikename", askNikename);
            data.put("askQuestion", askQuestion);
            data.put("askAvatar", askAvatar);
            data.put("askMsgId", askMsgId);
            data.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    public String getAskNikename() {
        return askNikename;
    }

    public void setAskNikename(String askNikename) {
        this.askNikename = askNikename;
    }

    public String getAskQuestion() {
        return askQuestion;
    }

    public void setAskQuestion(String askQuestion) {
        this.askQuestion = askQuestion;
    }

    public String getAskAvatar() {
        return askAvatar;
    }

    public void setAskAvatar(String askAvatar) {
        this.askAvatar = askAvatar;
    }

    public String getAskMsgId() {
        return askMsgId;
    }

    public void setAskMsgId(String askMsgId) {
        this.askMsgId = askMsgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
