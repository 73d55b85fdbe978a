/*
 * Builds a bottom-anchored dialog holding an edit box and a send label, and registers itself with
 * ChairLiveActivity so that the page can open it with show. send trims the text, builds either an
 * ask message or a text message for the room in container.account, and hands it to
 * container.proxy. The box is cleared and hidden only when the proxy accepts the message. The
 * AitTextChangeListener callbacks edit the box directly, with offsets clamped to the current text.
 */
package cn.ixvoza.letmumsmile.ui.chairlive;

import android.app.Dialog;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.ait.AitTextChangeListener;
import com.netease.nim.uikit.chatroom.ChatRoomSessionCustomization;
import com.netease.nim.uikit.chatroom.attachment.CustomAskMessageAttachment;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * The live room's text input: a box at the bottom of the screen, shown when the room page asks
 * for it (ChairLiveActivity.startInputActivity). Sending hands a text message, or a question in
 * ask mode, to the page (Container.proxy); mentions are written into the box by AitManager.
 */
public class ChairChatRoomInputPanel implements AitTextChangeListener {
    /**
     * Not final because reload swaps it; send always reads the current container.
     */
    private Container container;
    private final Dialog dialog;
    private final EditText editText;

    public ChairChatRoomInputPanel(Container container, View rootView, List<BaseAction> actions, boolean isTextAudioSwitchShow) {
        this.container = container;
        // The dialog and all its views are built on the container's activity.
        dialog = new Dialog(container.activity);
        LinearLayout box = new LinearLayout(container.activity);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(20, 10, 20, 10);
        box.setBackgroundColor(0xffffffff);
        editText = new EditText(container.activity);
        editText.setHint("说点什么...");
        box.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(container.activity);
        send.setText("发送");
        send.setTextColor(0xffff7070);
        send.setPadding(24, 16, 8, 16);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        box.addView(send);
        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // getWindow can be null, so the bottom gravity and full width are applied only when a
        // window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Registering here lets startInputActivity find this panel; in any other host the panel is
        // built but never registered.
        if (container.activity instanceof ChairLiveActivity) {
            ((ChairLiveActivity) container.activity).setInputPanel(this);
        }
    }

    /**
     * Only the container changes; the dialog and any typed text stay as they are.
     */
    public void reload(Container container, ChatRoomSessionCustomization customization) {
        this.container = container;
    }

    public void show() {
        // Guarded so a second show while open does not show it twice, but focus is requested every
        // time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        editText.requestFocus();
    }

    private void send() {
        // Trimmed text is sent, and text that is only blank sends nothing.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ChatRoomMessage message;
        // Ask mode applies only when the proxy is a ChairChatRoomMessageFragment reporting
        // getIsAsk.
        if (container.proxy instanceof ChairChatRoomMessageFragment
                && ((ChairChatRoomMessageFragment) container.proxy).getIsAsk()) {
            CustomAskMessageAttachment ask = new CustomAskMessageAttachment();
            ask.setAskQuestion(text);
            // The question travels as a custom attachment addressed to container.account.
            message = ChatRoomMessageBuilder.createChatRoomCustomMessage(container.account, ask);
        } else {
            message = ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, text);
        }
        // If the proxy refuses the message, the text stays in the box and the dialog stays open so
        // the user can send again.
        if (container.proxy.sendMessage(message)) {
            editText.setText("");
            collapse(true);
        }
    }

    public void addAitTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        // The start is clamped to the text length: with 5 characters and start 8, the content is
        // appended at 5.
        editText.getEditableText().insert(Math.min(start, editText.length()), content);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // Both ends are clamped: with 5 characters, start 3 and length 4 delete 3 to 5, while
        // start 7 and length 2 give 5 to 5 and delete nothing.
        int end = Math.min(start + length, editText.length());
        editText.getEditableText().delete(Math.min(start, end), end);
    }

    public int getEditSelectionStart() {
        return editText.getSelectionStart();
    }

    /** Hides the box; true when it was showing. */
    public boolean collapse(boolean immediately) {
        // The immediately flag is ignored; the dialog is simply dismissed if it is showing.
        boolean showing = dialog.isShowing();
        if (showing) {
            dialog.dismiss();
        }
        return showing;
    }

    /**
     * There is no recording in this panel, so this always reports false.
     */
    public boolean isRecording() {
        return false;
    }

    /**
     * Pausing hides the box.
     */
    public void onPause() {
        collapse(false);
    }
}
