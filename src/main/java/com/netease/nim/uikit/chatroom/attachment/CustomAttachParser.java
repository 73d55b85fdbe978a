/*
 * Turns a custom attachment JSON string into a typed attachment. fastjson reads only the type
 * field, a switch picks the class, and Gson fills that class from the whole string by matching
 * keys to field names. An unknown type yields null, and so does any parse error, which is logged
 * with whatever type was read so far.
 */
package com.netease.nim.uikit.chatroom.attachment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息体解析handler
 */
public class CustomAttachParser implements MsgAttachmentParser {

    Gson gson;

    public CustomAttachParser() {
        gson = new Gson();
    }

    @Override
    public MsgAttachment parse(String json) {
        MsgAttachment attachment = null;
        // Starts empty so the log line still has a value when parseObject fails before type is
        // read.
        String type = "";
        try {
            type = JSON.parseObject(json).getString("type");
            // A string with no type key gives null here, and a switch on null throws, so that
            // input ends in the catch and returns null.
            switch (type) {
                case "lecturer_reply"://讲师回复
                    attachment = gson.fromJson(json, CustomLecturerReplyMessageAttachment.class);
                    break;
                case "lecturer_smart"://疑难杂症
                    attachment = gson.fromJson(json, CustomSmartLecturerMessageAttachment.class);
                    break;
                // Back-office replies reuse the lecturer reply class, whose type field still holds
                // manage_reply after parsing.
                case "manage_reply"://后台回复
                    attachment = gson.fromJson(json, CustomLecturerReplyMessageAttachment.class);
                    break;
                case "user_ask"://用户提问
                    attachment = gson.fromJson(json, CustomAskMessageAttachment.class);
                    break;
                case "sys_live_stop"://直播结束
                    attachment = gson.fromJson(json, CustomLiveEndAttachment.class);
                    break;
              case "sys_lecturer_in"://讲师进入
                    attachment = gson.fromJson(json, CustomlectureInAttachment.class);
                    break;
                case "sys_lecturer_out"://讲师离开
                    attachment = gson.fromJson(json, CustomlecturerOutAttachment.class);
                    break;
                case "sys_live_start"://直播开始
                    attachment = gson.fromJson(json, CustomLiveStartAttachment.class);
                    break;
                case "sys_scroll"://滚动跑马灯消息
                    attachment = gson.fromJson(json, CustomScrollSysAttachment.class);
                    break;
                case "gift_flower"://送花
                    // The flower message is built empty, and nothing in the JSON beyond its type
                    // is read.
                    attachment = new CustomFlowerMessageAttachment();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("CustomAttachParser", "failed to parse attachment, type=" + type, e);
        }
        return attachment;
    }
}
