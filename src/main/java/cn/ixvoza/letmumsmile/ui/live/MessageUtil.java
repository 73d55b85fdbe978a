/*
 * Attaches the sender's nick, avatar, normal member type and a display color to an outgoing chat
 * room message as its remote extension map.
 */
package cn.ixvoza.letmumsmile.ui.live;

import com.netease.nim.uikit.NIMConstants;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;
import java.util.Map;

public class MessageUtil {
    static String []colors=new String[]{"#FA245F","#38AE83","#7F4BBF"};
    public static void setRemoteExtensionMap(ChatRoomMessage message){
        Map<String, Object> messageRemoteExtension = new HashMap<>();
        messageRemoteExtension.put("name", NIMConstants.USER_NICK_NAME);
        messageRemoteExtension.put("avatar", NIMConstants.USER_AVATOR);
        messageRemoteExtension.put("type", MemberType.NORMAL.getValue());
        // Picks one of the three colors from the nick's hash, so the same nick always gets the
        // same color; a hash of 7 gives 7 % 3 = 1, the second color.
        messageRemoteExtension.put("color",colors[Math.abs(NIMConstants.USER_NICK_NAME.hashCode())%colors.length]);
        message.setRemoteExtension(messageRemoteExtension);
    }

}
