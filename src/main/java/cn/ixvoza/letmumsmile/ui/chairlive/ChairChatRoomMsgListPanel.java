/*
 * Shows the room's messages in a RecyclerView backed by the items list, which the adapter shares
 * and which is changed in place before each notify. onIncomingMessage keeps only new messages for
 * this room: flowers are passed to the ExtraDelegate instead of listed, and the first live-end
 * message calls onLiveEnd. While hideBarrage(true) is in effect, new messages are counted on the
 * tip instead of being scrolled to. The handler only hides the reply hint, so clearing all of its
 * callbacks is enough to cancel that hint.
 */
package cn.ixvoza.letmumsmile.ui.chairlive;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.ui.live.LiveRoomActivity;

import com.netease.nim.uikit.chatroom.attachment.CustomFlowerMessageAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomLecturerReplyMessageAttachment;
import com.netease.nim.uikit.chatroom.attachment.CustomLiveEndAttachment;
import com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderFactory;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's barrage: the room's messages in a list kept at its bottom. A lecturer's reply
 * shows the reply hint for a while; flowers and the end of the live go to the ExtraDelegate.
 * While hidden, new messages are counted on the tip, and tapping the tip (audience room) opens
 * all comments.
 */
public class ChairChatRoomMsgListPanel {

    /** What the page learns from the room's messages. */
    public interface ExtraDelegate {
        void onReceivedFlower();

        void onLiveEnd();
    }

    private Container container;
    private final RecyclerView barrageList;
    private final TextView tvDoctorReply;
    private final TextView tvBarrageTip;
    /**
     * Shared with the adapter; any change must be followed by a notify call.
     */
    private final List<ChatRoomMessage> items = new ArrayList<>();
    private final BaseMultiItemFetchLoadAdapter<ChatRoomMessage> adapter;
    /**
     * Bound to the looper of the thread that builds the panel, so the hide runs on that thread.
     */
    private final Handler handler = new Handler();
    private ExtraDelegate extraDelegate;
    private boolean hidden;
    /**
     * Starts from isEnd, so a room that has already ended never fires onLiveEnd again.
     */
    private boolean ended;
    /**
     * Counts messages added while hidden; only hideBarrage resets it, so it grows across batches.
     */
    private int unseen;

    public ChairChatRoomMsgListPanel(Container container, View rootView, boolean isEnd, RecyclerView barrageList,
                                     TextView tvDoctorReply, TextView tvBarrageTip, ChairChatRoomMessageFragment fragment) {
        this.container = container;
        this.ended = isEnd;
        this.barrageList = barrageList;
        this.tvDoctorReply = tvDoctorReply;
        this.tvBarrageTip = tvBarrageTip;
        tvDoctorReply.setVisibility(View.GONE);
        adapter = new BaseMultiItemFetchLoadAdapter<>(items, new ChatRoomMsgViewHolderFactory());
        barrageList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        barrageList.setAdapter(adapter);
        tvBarrageTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip opens all comments only in a LiveRoomActivity; elsewhere a tap does
                // nothing.
                if (ChairChatRoomMsgListPanel.this.container.activity instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) ChairChatRoomMsgListPanel.this.container.activity).showAllComment();
                }
            }
        });
    }

    public void reload(Container container) {
        this.container = container;
        // Clears the old room's messages when the container changes.
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void setExtraDelegate(ExtraDelegate extraDelegate) {
        this.extraDelegate = extraDelegate;
    }

    public void onIncomingMessage(List<ChatRoomMessage> messages) {
        boolean added = false;
        for (ChatRoomMessage message : messages) {
            // Another room's message, or one of ours coming back from the room.
            if (!container.account.equals(message.getSessionId()) || isShown(message.getUuid())) {
                continue;
            }
            // Before any checks the order matters: flowers leave the loop early, while live-end
            // and reply messages still fall through and are listed.
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof CustomFlowerMessageAttachment) {
                if (extraDelegate != null) {
                    extraDelegate.onReceivedFlower();
                }
                continue;
            }
            // ended makes the delegate hear about the end only once, even if several end messages
            // arrive.
            if (attachment instanceof CustomLiveEndAttachment && !ended) {
                ended = true;
                if (extraDelegate != null) {
                    extraDelegate.onLiveEnd();
                }
            }
            if (attachment instanceof CustomLecturerReplyMessageAttachment) {
                showDoctorReply();
            }
            items.add(message);
            added = true;
            if (hidden) {
                unseen++;
            }
        }
        // One notify per batch; if nothing was added, the list and the tip are left alone.
        if (added) {
            adapter.notifyDataSetChanged();
            if (hidden) {
                // For three messages arriving while hidden, the tip reads "3条新弹幕，查看全部弹幕".
                tvBarrageTip.setText(unseen + "条新弹幕，查看全部弹幕");
            } else {
                scrollToBottom();
            }
        }
    }

    /**
     * A linear scan over every item, so each incoming message costs one pass; items with a null
     * uuid never match.
     */
    private boolean isShown(String uuid) {
        for (ChatRoomMessage item : items) {
            if (item.getUuid() != null && item.getUuid().equals(uuid)) {
                return true;
            }
        }
        return false;
    }

    private void showDoctorReply() {
        tvDoctorReply.setVisibility(View.VISIBLE);
        // Cancelling the pending hide first means the hint stays visible for 3000 ms after the
        // latest reply.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvDoctorReply.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Own messages are listed at once and scrolled to even while hidden; their copy coming back
     * from the room is dropped by the uuid check.
     */
    public void onMsgSend(ChatRoomMessage message) {
        items.add(message);
        adapter.notifyItemInserted(items.size() - 1);
        scrollToBottom();
    }

    public void hideBarrage(boolean hide) {
        hidden = hide;
        // Reset both when hiding and when showing, so the count starts at zero each time.
        unseen = 0;
        if (!hide) {
            scrollToBottom();
        }
    }

    public void refreshMessageToBottom() {
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    public void scrollToBottom() {
        // Guarded because scrolling to position -1 on an empty list is invalid.
        if (!items.isEmpty()) {
            barrageList.scrollToPosition(items.size() - 1);
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
        refreshMessageToBottom();
    }

    public void onDestroy() {
        // Drops a pending hide so it cannot run after the panel is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
