// Stand-in for IMMessage of the NetEase IM SDK (not served): an in-process message of a P2P session or chat room.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A class here, whereas the SDK's IMMessage is an interface the app never constructs itself.
 */
public class IMMessage implements Cloneable {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String fromAccount = NIMClient.getAccount();
    private final long time = System.currentTimeMillis();
    private String content;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;

    /** Stand-in only: the builders create messages through this. */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    /** Out when the current account sent it. */
    public MsgDirectionEnum getDirect() {
        // Worked out from whoever is logged in at call time, so the same message reads In after
        // logout; the SDK keeps a stored direction.
        return fromAccount != null && fromAccount.equals(NIMClient.getAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    /** Stand-in only: the copy an observer receives; a custom attachment goes through toJson and the parser. */
    public IMMessage copy(MsgAttachmentParser parser) {
        try {
            IMMessage copy = (IMMessage) clone();
            if (remoteExtension != null) {
                copy.remoteExtension = new HashMap<>(remoteExtension);
            }
            if (msgType == MsgTypeEnum.custom && attachment != null && parser != null) {
                MsgAttachment parsed = parser.parse(attachment.toJson(true));
                copy.attachment = parsed != null ? parsed : attachment;
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
