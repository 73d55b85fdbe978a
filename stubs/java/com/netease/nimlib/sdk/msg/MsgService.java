// Stand-in for MsgService of the NetEase IM SDK (not served): P2P history in a static map; a sent message reaches the observers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private static final Map<String, List<IMMessage>> history = new HashMap<>();
    private static volatile MsgAttachmentParser parser;

    public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
        parser = customParser;
    }

    /** Stand-in only: what an observer receives for a sent message (custom attachments re-parsed). */
    public static IMMessage received(IMMessage message) {
        return message.copy(parser);
    }

    /** Fails with 1000 when no account is logged in. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            return future.failed(1000);
        }
        synchronized (history) {
            List<IMMessage> list = history.get(key(message.getSessionId(), message.getSessionType()));
            if (list == null) {
                list = new ArrayList<>();
                history.put(key(message.getSessionId(), message.getSessionType()), list);
            }
            list.add(message);
        }
        final List<IMMessage> delivered = Collections.singletonList(received(message));
        final List<Observer<List<IMMessage>>> targets;
        synchronized (MsgServiceObserve.receivers) {
            targets = new ArrayList<>(MsgServiceObserve.receivers);
        }
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<IMMessage>> observer : targets) {
                    observer.onEvent(delivered);
                }
            }
        });
        return future.success(null);
    }

    /** The last limit messages of the session, oldest first. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, int limit) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (history) {
            List<IMMessage> list = history.get(key(account, sessionType));
            if (list != null) {
                result.addAll(list.subList(Math.max(0, list.size() - limit), list.size()));
            }
        }
        return new InvocationFuture<List<IMMessage>>().success(result);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        synchronized (history) {
            history.remove(key(account, sessionType));
        }
    }

    /** No recent-contact list is kept in process, so there is nothing to delete. */
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }
}
