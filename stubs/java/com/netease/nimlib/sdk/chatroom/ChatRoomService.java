// Stand-in for ChatRoomService of the NetEase IM SDK (not served): rooms, members and history in static maps; a sent message reaches the room's observers.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomService {
    private static final Map<String, ChatRoomInfo> rooms = new HashMap<>();
    private static final Map<String, List<ChatRoomMember>> members = new HashMap<>();
    private static final Map<String, List<ChatRoomMessage>> history = new HashMap<>();

    /** Needs a logged-in account (else 1000). The first account to enter a room is its creator. */
    public synchronized InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        InvocationFuture<EnterChatRoomResultData> future = new InvocationFuture<>();
        String account = NIMClient.getAccount();
        if (account == null) {
            return future.failed(1000);
        }
        String roomId = data.getRoomId();
        ChatRoomInfo info = rooms.get(roomId);
        // A room that does not exist is made here with the entering account as its creator,
        // whereas the SDK only enters rooms that already exist on the server.
        if (info == null) {
            info = new ChatRoomInfo(roomId, roomId, account);
            rooms.put(roomId, info);
            members.put(roomId, new ArrayList<ChatRoomMember>());
            history.put(roomId, new ArrayList<ChatRoomMessage>());
        }
        ChatRoomMember member = member(roomId, account);
        if (member == null) {
            member = new ChatRoomMember();
            member.setRoomId(roomId);
            member.setAccount(account);
            member.setMemberType(account.equals(info.getCreator()) ? MemberType.CREATOR : MemberType.NORMAL);
            members.get(roomId).add(member);
        }
        member.setNick(data.getNick());
        member.setAvatar(data.getAvatar());
        info.setOnlineUserCount(members.get(roomId).size());
        notice(roomId, NotificationType.ChatRoomMemberIn, member);
        ChatRoomServiceObserver.deliver(new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED));
        return future.success(new EnterChatRoomResultData(info, member));
    }

    public synchronized void exitChatRoom(String roomId) {
        ChatRoomMember member = member(roomId, NIMClient.getAccount());
        if (member != null) {
            members.get(roomId).remove(member);
            rooms.get(roomId).setOnlineUserCount(members.get(roomId).size());
            notice(roomId, NotificationType.ChatRoomMemberExit, member);
            ChatRoomServiceObserver.deliver(new ChatRoomStatusChangeData(roomId, StatusCode.LOGOUT));
        }
    }

    /** Fails with 13002 unless the current account is in the room. */
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        if (member(message.getSessionId(), NIMClient.getAccount()) == null) {
            return future.failed(13002);
        }
        history.get(message.getSessionId()).add(message);
        // The sender's own room observers get its message too, which the SDK does not do for a
        // message this client sent; the resend flag is ignored here.
        ChatRoomServiceObserver.deliver((ChatRoomMessage) MsgService.received(message));
        return future.success(null);
    }

    public synchronized InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        ChatRoomInfo info = rooms.get(roomId);
        return info == null ? new InvocationFuture<ChatRoomInfo>().failed(404) : new InvocationFuture<ChatRoomInfo>().success(info);
    }

    /** Members in entering order from index time (0 for the start), at most limit; there are no guests in process. */
    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
        List<ChatRoomMember> result = new ArrayList<>();
        List<ChatRoomMember> list = members.get(roomId);
        if (list != null && type != MemberQueryType.GUEST) {
            // The SDK reads time as a timestamp rather than an index as here, and ONLINE_NORMAL
            // gives the same members as NORMAL because no one is kept offline.
            result.addAll(list.subList(Math.min((int) time, list.size()), Math.min((int) time + limit, list.size())));
        }
        return new InvocationFuture<List<ChatRoomMember>>().success(result);
    }

    /** Messages sent at or after startTime, oldest first, at most limit. */
    public synchronized InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
        List<ChatRoomMessage> result = new ArrayList<>();
        List<ChatRoomMessage> list = history.get(roomId);
        if (list != null) {
            for (ChatRoomMessage message : list) {
                if (message.getTime() >= startTime && result.size() < limit) {
                    result.add(message);
                }
            }
        }
        return new InvocationFuture<List<ChatRoomMessage>>().success(result);
    }

    private static ChatRoomMember member(String roomId, String account) {
        List<ChatRoomMember> list = members.get(roomId);
        if (list != null && account != null) {
            for (ChatRoomMember member : list) {
                if (account.equals(member.getAccount())) {
                    return member;
                }
            }
        }
        return null;
    }

    private static void notice(String roomId, NotificationType type, ChatRoomMember member) {
        ChatRoomServiceObserver.deliver(new ChatRoomMessage(roomId, MsgTypeEnum.notification, "",
                new ChatRoomNotificationAttachment(type, member.getAccount(), member.getNick())));
    }
}
