/*
 * Builds and binds one chat row in two phases: inflate creates the shared frame, finds its views
 * and puts the subclass's content layout into the content container, then bind fills the row for
 * one message and position. Subclasses supply the content layout and its binding, and may override
 * the bubble, avatar, centering and click hooks. The adapter and position decide whether the time
 * shows, the message direction decides left or right placement, and the avatar comes from the
 * message's remote extension.
 */
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * One message row: the frame nim_kit_message_item (time, avatars, name, content box) with the
 * subclass's content layout inside. Received messages sit on the left, sent ones on the right.
 */
public abstract class MsgViewHolderBase<M extends IMMessage> {
    protected BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected M message;
    protected int position;
    protected TextView timeTextView;
    protected TextView nameTextView;
    protected ImageView avatarLeft;
    protected ImageView avatarRight;
    protected LinearLayout bodyLayout;
    protected FrameLayout contentContainer;
    /**
     * Returns false, so a long press is not consumed and other handlers still see it.
     */
    protected View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    /**
     * A middle item is centered and shows no avatar on either side.
     */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected void onItemClick() {
    }

    public BaseMultiItemFetchLoadAdapter getMsgAdapter() {
        return adapter;
    }

    /**
     * Must run before bind, because bind uses the context and views found here.
     */
    public View inflate(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_kit_message_item, parent, false);
        timeTextView = findViewById(R.id.nim_kit_item_time);
        nameTextView = findViewById(R.id.nim_kit_item_name);
        avatarLeft = findViewById(R.id.nim_kit_item_avatar_left);
        avatarRight = findViewById(R.id.nim_kit_item_avatar_right);
        bodyLayout = findViewById(R.id.nim_kit_item_body);
        contentContainer = findViewById(R.id.nim_kit_item_content);
        // Attaching to the container puts the subclass layout inside it, so inflateContentView can
        // then find its views through findViewById.
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        inflateContentView();
        return view;
    }

    public void bind(M message, int position) {
        // Stored first because every step below reads these fields.
        this.message = message;
        this.position = position;
        setTimeTextView();
        setNameTextView();
        layoutDirection();
        bindContentView();
        // Runs on each bind, and the default does nothing.
        onItemClick();
    }

    /**
     * Shows the time above the first row and wherever five minutes passed since the row before.
     */
    public void setTimeTextView() {
        if (adapter.needShowTime(position)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(TimeUtil.getTimeShowString(message.getTime(), false));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    public void setNameTextView() {
        // The name is hidden on every row this class binds.
        nameTextView.setVisibility(View.GONE);
    }

    private void layoutDirection() {
        boolean middle = isMiddleItem();
        // Traced: a middle item is neither left nor right; otherwise a received message goes left
        // and a sent one goes right.
        boolean left = !middle && isReceivedMessage();
        boolean right = !middle && !left;
        avatarLeft.setVisibility(isShowHeadImage() && left ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(isShowHeadImage() && right ? View.VISIBLE : View.GONE);
        if (isShowHeadImage() && !middle) {
            Map<String, Object> ext = message.getRemoteExtension();
            // The avatar is read from the "avatar" key of the remote extension; with no extension
            // the load is given null.
            Glide.with(context).load(ext == null ? null : ext.get("avatar"))
                    .apply(RequestOptions.circleCropTransform())
                    .into(left ? avatarLeft : avatarRight);
        }
        // Rows are reused for other messages, so gravity, background and padding are set in every
        // branch to clear the previous row's look.
        bodyLayout.setGravity(middle ? Gravity.CENTER_HORIZONTAL : left ? Gravity.START : Gravity.END);
        if (isShowBubble()) {
            GradientDrawable bubble = new GradientDrawable();
            // Radius and padding are 8 dp converted to pixels for the screen density.
            bubble.setCornerRadius(ScreenUtil.dip2px(8));
            bubble.setColor(left ? Color.WHITE : Color.parseColor("#D6ECFF"));
            contentContainer.setBackground(bubble);
            int padding = ScreenUtil.dip2px(8);
            contentContainer.setPadding(padding, padding, padding, padding);
        } else {
            contentContainer.setBackground(null);
            contentContainer.setPadding(0, 0, 0, 0);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }
}
