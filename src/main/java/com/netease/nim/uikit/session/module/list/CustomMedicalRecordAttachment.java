/*
 * Carries one consultation record as a message attachment. The adapter tells it apart from other
 * messages by its class, and toJson writes its fields as one JSON object tagged with a fixed type
 * value.
 */
package com.netease.nim.uikit.session.module.list;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问诊病历消息体：患者信息、病情描述、图片、提交时间（毫秒）
 */
public class CustomMedicalRecordAttachment implements MsgAttachment, Serializable {
    /**
     * Written first into the JSON under "type" to mark the payload as a medical record.
     */
    private String type = "medical_record";
    private String userInfo;
    private String medicalContent;
    private List<String> medicalPicture;
    private long medicalTime;

    public CustomMedicalRecordAttachment(String userInfo, long medicalTime, String medicalContent, List<String> medicalPicture) {
        this.userInfo = userInfo;
        this.medicalTime = medicalTime;
        this.medicalContent = medicalContent;
        this.medicalPicture = medicalPicture;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getMedicalContent() {
        return medicalContent;
    }

    public List<String> getMedicalPicture() {
        return medicalPicture;
    }

    public long getMedicalTime() {
        return medicalTime;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            data.put("userInfo", userInfo);
            data.put("medicalContent", medicalContent);
            // Each picture string becomes one element of a JSON array.
            data.put("medicalPicture", new JSONArray(medicalPicture));
            data.put("medicalTime", medicalTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data.toString();
    }
}
