/*
 * Overrides the hooks of the shared message row base so chat room rows drop the bubble and the
 * head image and are all treated as received. Subclasses supply only their content.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.view.View;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 聊天室消息ViewHolder基类：弹幕式，全部靠左，无气泡无头像，昵称取自消息扩展字段"name"
 */
public abstract class ChatRoomMsgViewHolderBase extends MsgViewHolderBase<ChatRoomMessage> {

    public ChatRoomMsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean isReceivedMessage() {
        return true;
    }

    @Override
    public void setNameTextView() {
        // A missing extension or a missing "name" key hides the label; any other value is shown
        // through its toString.
        Object name = message.getRemoteExtension() == null ? null : message.getRemoteExtension().get("name");
        nameTextView.setVisibility(name == null ? View.GONE : View.VISIBLE);
        nameTextView.setText(name == null ? "" : name.toString());
    }
}
