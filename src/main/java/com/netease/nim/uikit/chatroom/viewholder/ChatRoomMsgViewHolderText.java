/*
 * Renders plain chat room text messages in one of two layouts, chosen by the adapter's text
 * message type. Both getContentResId and bindContentView check that type, so the view ids looked
 * up always belong to the inflated layout. Type 0 draws "name: text" in one TextView: the name is
 * colored by its hash, links and long press are enabled, and taps are reported through
 * LiveAppHelper. Otherwise, the remote extension's "type", "avatar" and "role" values drive a
 * portrait, an optional label and a role badge built by TitleTipUtils.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.LiveAppHelper;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;

/**
 * 聊天室消息ViewHolder 文本消息
 */

public class ChatRoomMsgViewHolderText extends ChatRoomMsgViewHolderBaseText {
    /**
     * Matched against the "role" remote extension in the custom layout. EMCEETYPE gets the blue
     * "管理员" tag and hides the label; TEACHTYPE gets the red "主播" tag with the label. Other roles
     * leave tvMessage empty and the label hidden.
     */
    private static int EMCEETYPE = 4;
    private static int TEACHTYPE = 1;

    public ChatRoomMsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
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
    protected int getContentResId() {
        // This must stay in step with the branch in bindContentView, because each branch looks up
        // ids from its own layout.
        return getMsgAdapter().getTextMessageType() == 0 ? R.layout.nim_message_item_text : R.layout.custom_message_item_text;
    }

    @Override
    public void setNameTextView() {

    }

    @Override
    protected void bindContentView() {
        if (getMsgAdapter().getTextMessageType() == 0) {
            TextView bodyTextView = findViewById(R.id.nim_message_item_text_body);
            // Cleared before append; otherwise a recycled row would add this text after the old
            // text.
            bodyTextView.setText("");
            // A palette of sender-name colors. The pick comes from the name's hash, so the same
            // name always gets the same color.
            Integer[] colors = {R.color.namered, R.color.namegreen, R.color.namepurple};
            String nameString = (String) message.getRemoteExtension().get("name");
            // The colon is kept inside nameString so the color span covers it. If "name" is
            // absent, concatenation gives "null:".
            nameString += ":";
            String string = nameString + " " + getDisplayText();

            SpannableString spannableString = new SpannableString(string);

            // The index is |hash| mod 3. For example, a hash of 7 gives 1, which is namegreen.
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. The span covers the name and colon, but
            // not the space or the message.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colors[Math.abs(nameString.hashCode()) % colors.length])), 0, nameString.length(), 18);
            bodyTextView.append(spannableString);

            layoutDirection();

            // LinkMovementMethod lets clickable spans in the displayed text respond to taps.
            bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            bodyTextView.setOnLongClickListener(longClickListener);

            bodyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped message is passed along with the "chatroomItemClick" key, so the
                    // receiver can tell which row was tapped.
                    LiveAppHelper.notifyChanged("chatroomItemClick", message);
                }
            });
        } else {
            // Only admin-type senders are drawn in the custom layout; for others the views are
            // cleared and nothing more is drawn. The cast throws if "type" is absent.
            ImageView ivPortrait = findViewById(R.id.iv_portrait);
            TextView tvMessage = findViewById(R.id.tv_message);
            ImageView ivLable = findViewById(R.id.iv_lable);
            tvMessage.setText("");
            ivLable.setVisibility(View.GONE);
            if ((Integer) message.getRemoteExtension().get("type") != MemberType.ADMIN.getValue()) {
                // Loading null into the portrait replaces any image left from the row this holder
                // showed before.
                Glide.with(context).load((String) null).into(ivPortrait);
                return;
            }

            String portrait = (String) message.getRemoteExtension().get("avatar");
            Glide.with(context).load(portrait).into(ivPortrait);

            Log.e("TAGROLE", message.getRemoteExtension().get("role") + "===");
            // Unboxed and compared numerically with the two role constants.
            if ((Integer) message.getRemoteExtension().get("role") == EMCEETYPE) {
                TitleTipUtils.titleTipUtils(context, tvMessage, "管理员", Color.parseColor("#4EA4FF"), getDisplayText(), 11f, 15, 8);
                ivLable.setVisibility(View.GONE);
            } else if ((Integer) message.getRemoteExtension().get("role") == TEACHTYPE) {
                ivLable.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_doctor_lable).into(ivLable);
                TitleTipUtils.titleTipUtils(context, tvMessage, "主播", Color.parseColor("#FF7070"), getDisplayText(), 11f, 15, 8);
            }

        }
    }

    /**
     * Only adds 6dp left padding to the type-0 body; it does not change the background.
     */
    private void layoutDirection() {
        TextView bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyTextView.setPadding(ScreenUtil.dip2px(6), 0, 0, 0);
    }

}
