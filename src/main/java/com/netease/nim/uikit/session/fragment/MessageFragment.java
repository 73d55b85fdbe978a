/*
 * Drives a consultation chat screen. The host sets the callback interface and session code, and
 * the fragment then reads the session id and type from its arguments, loads history and observes
 * new messages. Every message, from history, the observer or local sending, goes through
 * addMessage, which drops repeats by uuid and scrolls to the end. The host pushes order state in
 * through setStickLayout, setMedicalRecord, parseIntent and setEvaluateUI, and the fragment calls
 * back through MessageInterface to refetch data, open the record and post an evaluation.
 */
package com.netease.nim.uikit.session.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NIMConstants;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.NimEvaluateView;
import com.netease.nim.uikit.session.module.list.CustomMedicalRecordAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderMedicalRecord;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问诊聊天：顶部医生与订单状态栏、评价栏、消息列表（病历 + 历史 + 新消息）、输入框与发送按钮。
 * 订单状态：2 等待接诊，3/4 问诊中（可发消息），5-14 已结束，15/16 已完成（可评价）。
 */
public class MessageFragment extends TFragment {

    /**
     * The host's side: gotoDangAn comes from the record row, getData after a received reply,
     * getEvaluateInfor for finished orders, postEvaluateInfor from the dialog and
     * setRecommitOrCancleUI on each status update.
     */
    public interface MessageInterface {
        void gotoDangAn();

        void cancleOrder();

        void getData();

        void getReCommitOrderInfor();

        void getEvaluateInfor();

        void postEvaluateInfor(String content, int star);

        void setRecommitOrCancleUI(boolean isShow, boolean isRecommit);
    }

    /**
     * Read in setStickLayout; when true, an ended order (status 5 to 14) also asks the host to
     * show the recommit or cancel UI.
     */
    public boolean canReCommit;
    public int doctorType;

    private MessageInterface messageInterface;
    private String sessionId;
    private SessionTypeEnum sessionType;
    /**
     * Put into each sent text's remote extension under "sessionCode", so it should be set before
     * the user can send.
     */
    private String sessionCode;
    /**
     * Zero until the first setStickLayout, which showStick renders as blank status text with input
     * disabled, since 0 lies outside 2 to 4.
     */
    private int status;
    /**
     * Only replaced by a non-null photo, so a later null keeps the last photo shown.
     */
    private String doctorPhoto;
    private String remainTime;
    /**
     * The locally built record message at index 0, kept so setMedicalRecord can remove it before
     * inserting a new one.
     */
    private IMMessage recordMessage;
    private AlertDialog evaluateDialog;
    private final List<IMMessage> items = new ArrayList<>();
    /**
     * The factory picks the medical record holder for messages whose attachment is a
     * CustomMedicalRecordAttachment and the text holder for every other message, images included.
     */
    private final BaseMultiItemFetchLoadAdapter<IMMessage> adapter = new BaseMultiItemFetchLoadAdapter<>(items,
            new BaseMultiItemFetchLoadAdapter.ViewHolderFactory<IMMessage>() {
                @Override
                public Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
                    return message.getAttachment() instanceof CustomMedicalRecordAttachment ? MsgViewHolderMedicalRecord.class : MsgViewHolderText.class;
                }
            });

    private RecyclerView messageList;
    private EditText messageEdit;
    private View sendButton;

    /**
     * Receives messages of all sessions, so each one is matched on session type and id before it
     * is added.
     */
    private final Observer<List<IMMessage>> incomingMessage = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            boolean fromOther = false;
            for (IMMessage message : messages) {
                // addMessage returns false for a uuid already listed, so a message seen twice is
                // not treated as new.
                if (message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), sessionId) && addMessage(message)) {
                    // Only messages with direction In set the flag, so a batch holding only
                    // outgoing messages causes no refetch.
                    fromOther |= message.getDirect() == MsgDirectionEnum.In;
                }
            }
            // A reply of the doctor may change the order, so its details are fetched again.
            if (fromOther && messageInterface != null) {
                messageInterface.getData();
            }
        }
    };

    /**
     * The adapter listener reads the field when the record row is tapped, so this must be called
     * before that row can be used.
     */
    public void setMessageInterface(MessageInterface messageInterface) {
        this.messageInterface = messageInterface;
        adapter.setEventListener(new BaseMultiItemFetchLoadAdapter.EventListener() {
            @Override
            public void gotoHealthRecord() {
                MessageFragment.this.messageInterface.gotoDangAn();
            }
        });
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nim_kit_message_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must carry the peer id under NIM_ID_TO_WHO and a SessionTypeEnum under
        // "type"; without arguments this line throws.
        sessionId = getArguments().getString(NIMConstants.NIM_ID_TO_WHO);
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        messageList = findView(R.id.nim_kit_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageList.setAdapter(adapter);
        messageEdit = findView(R.id.nim_kit_message_edit);
        sendButton = findView(R.id.nim_kit_send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        findView(R.id.nim_kit_evaluate_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEvaluateDialog();
            }
        });
        // The observer is registered before history is queried so that messages arriving in
        // between are not missed; the uuid check in addMessage removes any overlap.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessage, true);
        NIMClient.getService(MsgService.class).queryMessageList(sessionId, sessionType, 100).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> history) {
                for (IMMessage message : history) {
                    addMessage(message);
                }
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(getActivity(), "历史消息加载失败：code:" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(getActivity(), "历史消息加载失败！", Toast.LENGTH_SHORT).show();
            }
        });
        showStick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessage, false);
    }

    /**
     * A linear scan by uuid; every accepted message triggers a full notifyDataSetChanged and a
     * scroll to the last row.
     */
    private boolean addMessage(IMMessage message) {
        for (IMMessage item : items) {
            if (item.getUuid().equals(message.getUuid())) {
                return false;
            }
        }
        items.add(message);
        adapter.notifyDataSetChanged();
        scrollToBottom();
        return true;
    }

    private void scrollToBottom() {
        // Guards against calls before the list view exists and against an empty list, where size()
        // - 1 would be -1.
        if (messageList != null && !items.isEmpty()) {
            messageList.scrollToPosition(items.size() - 1);
        }
    }

    private void sendText() {
        // Trimmed first, so input made only of spaces sends nothing.
        String text = messageEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        // Carries the sender avatar that the row holders load and the session code of the order.
        Map<String, Object> ext = new HashMap<>();
        ext.put("avatar", NIMConstants.USER_AVATOR);
        ext.put("sessionCode", sessionCode);
        message.setRemoteExtension(ext);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(getActivity(), "消息发送失败：code:" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(getActivity(), "消息发送失败！", Toast.LENGTH_SHORT).show();
            }
        });
        // The message is listed at once, before the send result arrives; a failed send only shows
        // a toast.
        addMessage(message);
        messageEdit.setText("");
    }

    /**
     * 设置顶部医生头像与订单状态；只有等待接诊与问诊中可以发消息
     */
    public void setStickLayout(int status, String doctorPhoto, String remainTime) {
        this.status = status;
        if (doctorPhoto != null) {
            this.doctorPhoto = doctorPhoto;
        }
        this.remainTime = remainTime;
        if (messageInterface != null) {
            // For example, status 2 shows the UI with isRecommit false, status 7 with canReCommit
            // true shows it with isRecommit true, and status 3 hides it.
            boolean ended = status >= 5 && status <= 14;
            messageInterface.setRecommitOrCancleUI(status == 2 || ended && canReCommit, ended);
        }
        showStick();
    }

    private void showStick() {
        // setStickLayout may run before the view exists; the values are stored and shown by the
        // call in onActivityCreated.
        if (getView() == null) {
            return;
        }
        if (doctorPhoto != null) {
            Glide.with(this).load(doctorPhoto).into((ImageView) findView(R.id.nim_kit_doctor_photo));
        }
        // Traced mapping: 2 is waiting, 3 or 4 in progress, 15 and above completed, 0 blank, and
        // any other value, such as 1, 5 to 14 or a negative number, ended.
        String text = status == 2 ? "等待医生接诊" : status == 3 || status == 4 ? "问诊中" : status >= 15 ? "问诊已完成" : status == 0 ? "" : "问诊已结束";
        // The remaining time is appended only while the consultation is in progress and the time
        // string is not empty.
        if (!TextUtils.isEmpty(remainTime) && (status == 3 || status == 4)) {
            text += "  剩余" + remainTime;
        }
        ((TextView) findView(R.id.nim_kit_order_status)).setText(text);
        // Only statuses 2 to 4 allow sending; otherwise the edit box and button are disabled and
        // the hint says no messages can be sent.
        boolean canSend = status >= 2 && status <= 4;
        messageEdit.setEnabled(canSend);
        sendButton.setEnabled(canSend);
        messageEdit.setHint(canSend ? "" : "当前不能发送消息");
    }

    /**
     * 在列表最前面显示（或替换）本次问诊的病历
     */
    public void setMedicalRecord(String userInfo, long createTime, String symptom, List<String> images) {
        // Removing the previous record keeps a single record at index 0; the list is refreshed but
        // not scrolled.
        items.remove(recordMessage);
        // The record message is built locally and only added to the list here, so the adapter can
        // render the record row.
        recordMessage = MessageBuilder.createCustomMessage(sessionId, sessionType, new CustomMedicalRecordAttachment(userInfo, createTime, symptom, images));
        items.add(0, recordMessage);
        adapter.notifyDataSetChanged();
    }

    /**
     * 首次取到订单后：已完成的问诊去取评价
     */
    public void parseIntent(int status) {
        // Only statuses 15 and 16 ask the host for the evaluation.
        if ((status == 15 || status == 16) && messageInterface != null) {
            messageInterface.getEvaluateInfor();
        }
        scrollToBottom();
    }

    /**
     * flag为1表示已评价：显示星级与内容；否则显示评价按钮
     */
    public void setEvaluateUI(int flag, String star, String content, String doctorName) {
        // Unlike showStick, this has no view check, so it must not run before the view is created.
        findView(R.id.nim_kit_evaluate_bar).setVisibility(View.VISIBLE);
        NimEvaluateView stars = findView(R.id.nim_kit_evaluate_stars);
        TextView text = findView(R.id.nim_kit_evaluate_text);
        if (flag == 1) {
            // The star string is parsed as a double and truncated, e.g. "4.5" shows 4 stars, while
            // null or empty shows 0.
            stars.setStar(TextUtils.isEmpty(star) ? 0 : (int) Double.parseDouble(star));
            stars.setCanClickable(false);
            text.setText("您对" + doctorName + "的评价：" + (content == null ? "" : content));
            findView(R.id.nim_kit_evaluate_button).setVisibility(View.GONE);
        } else {
            stars.setStar(0);
            stars.setCanClickable(false);
            text.setText("请对" + doctorName + "的服务进行评价");
            findView(R.id.nim_kit_evaluate_button).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog views are built in code on each call; a star level of 0 means no star was picked.
     */
    private void showEvaluateDialog() {
        final NimEvaluateView stars = new NimEvaluateView(getActivity());
        final EditText input = new EditText(getActivity());
        input.setHint("说说您的就诊感受");
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(stars);
        layout.addView(input);
        evaluateDialog = new AlertDialog.Builder(getActivity()).setTitle("评价医生").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A positive button closes the dialog either way, so a missing star only
                        // shows a toast and the user has to open the dialog again.
                        if (stars.getStarLevel() == 0) {
                            Toast.makeText(getActivity(), "请选择星级", Toast.LENGTH_SHORT).show();
                        } else if (messageInterface != null) {
                            messageInterface.postEvaluateInfor(input.getText().toString().trim(), stars.getStarLevel());
                        }
                    }
                }).show();
    }

    /**
     * Does nothing when no dialog was ever shown or it is already closed.
     */
    public void closeEvaluateDialog() {
        if (evaluateDialog != null && evaluateDialog.isShowing()) {
            evaluateDialog.dismiss();
        }
    }

    /**
     * 本页没有选图等需要返回结果的操作
     */
    public void onActivityResultOk(int requestCode, int resultCode, Intent data) {
    }
}
