/*
 * Carries a reply to a user's question: the asker's id, nickname, question and avatar, the reply
 * text, a role number and a type tag. The parser maps both lecturer_reply and manage_reply to it.
 * toJson writes each field under a key equal to its name, which is what lets Gson read the same
 * string back into this class.
 */
package com.netease.nim.uikit.chatroom.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义用户消息体
 * 讲师回复 副讲师回复回复 //后台回复
 */
public class CustomLecturerReplyMessageAttachment implements MsgAttachment,Serializable {

    private String askUserId; //用户id
    private String replyMsg;  //回复讲师的内容
    private String askNikename; //提问讲师的名字
    private String askQuestion; //提问讲师的问题
    private String askAvatar; //提问讲师的头像
    /**
     * Has no default, so the sender must set lecturer_reply or manage_reply; without it the JSON
     * has no type key and the parser returns null.
     */
    private String type;
    private int role; //身份

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when given null, so unset string fields are
            // left out of the JSON rather than written as null.
            data.put("replyMsg", replyMsg);
            data.put("askNikename", askNikename);
            data.put("askQuestion", askQuestion);
            data.put("askAvatar", askAvatar);
            data.put("askUserId", askUserId);
            data.put("type", type);
            // role is a primitive and is always written, as 0 when never set.
            data.put("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    public String getAskUserId() {
        return askUserId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
