/*
 * Runs the chat-room panel of the live screen. init registers a NIM chat room receive observer and
 * then calls findViews, which builds a session Container, wires a message list panel, an input
 * panel and an @ manager, and hooks up the close, hide-barrage, flower, ask and input buttons.
 * Incoming message batches flow from the observer into the list panel. Outgoing messages pass
 * through sendMessage, which may turn them into robot messages before sending and adding them to
 * the list. init must run after onCreateView, because findViews looks up children of the inflated
 * root, and every setter that touches buttons or panels needs init first.
 */
package cn.ixvoza.letmumsmile.ui.chairlive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ixvoza.letmumsmile.R;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ait.AitManager;
import com.netease.nim.uikit.cache.RobotInfoCache;
import com.netease.nim.uikit.chatroom.ChatRoomSessionCustomization;
import com.netease.nim.uikit.chatroom.helper.ChatRoomHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.ImageAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import java.util.ArrayList;
import java.util.List;

public class ChairChatRoomMessageFragment extends TFragment implements ModuleProxy {
    /**
     * Shown in place of the ask button once setInputEnable closes input.
     */
    RelativeLayout rvEndAsk;
    /**
     * Its selected state marks ask mode: the input hint is tinted yellow while it is selected, and
     * getIsAsk reports it.
     */
    private View askDoctor;
    /**
     * 聊天室session定制
     */
    private static ChatRoomSessionCustomization customization;
    /**
     * 直播间id
     */
    private String roomId;
    /**
     * 消息列表面板
     */
    private ChairChatRoomMsgListPanel chairMessageListPanel;
    /**
     * @ 功能管理
     */
    private AitManager aitManager;
    /**
     * 输入面板
     */
    private ChairChatRoomInputPanel chairInputPanel;

    private ImageAction imageAction;

    private RecyclerView barrageList;

    TextView tvDoctorReply;

    TextView tvBarrageTip;
    /**
     * 关闭直播间按钮
     */
    private RelativeLayout rvClose;
    /**
     * 隐藏弹幕按钮
     */
    private RelativeLayout rvHide;
    /**
     * 送花按钮
     */
    private RelativeLayout rvFlower;
    /**
     * 弹幕调用Activity
     */
    ExtraCustormInterfece extraCustormInterfece;

    /**
     * Rebuilt on every findViews call and handed to both panels and to the image action.
     */
    private Container container;
    protected View rootView;
    private RelativeLayout input;
    TextView tvInputMessage;
    private TextView tvFlowerAddOne;
    /**
     * Forwards only non-null, non-empty batches to the list panel, so the panel must already exist
     * when a batch arrives. It is registered in init and removed in onDestroy.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            chairMessageListPanel.onIncomingMessage(messages);
        }
    };


    /**
     * 设置自定义消息以及actionsItem
     *
     * @param roomSessionCustomization 自定义session
     */
    public static void setChatRoomSessionCustomization(ChatRoomSessionCustomization roomSessionCustomization) {
        // The field is static, so the value applies to every instance. It must be set before init
        // for getActionList to pick up its actions.
        ChairChatRoomMessageFragment.customization = roomSessionCustomization;
    }

    /**
     * Buttons that call out through this listener do nothing while it is null.
     */
    public void setExtraCustormInterfeceListener(ExtraCustormInterfece extraCustormInterfece) {
        this.extraCustormInterfece = extraCustormInterfece;
    }

    /**
     * Valid only after init, because askDoctor is looked up in findViews.
     */
    public boolean getIsAsk() {
        return askDoctor.isSelected();
    }

    /**
     * Uses the same colours as the ask button's click handler, so setting the state from code and
     * tapping the button look alike.
     */
    public void setIsAsk(boolean isAsk) {
        askDoctor.setSelected(isAsk);

        if (isAsk) {
            tvInputMessage.setTextColor(Color.parseColor("#FAE600"));
        } else {
            tvInputMessage.setTextColor(Color.WHITE);
        }
    }

    /**
     * The root is kept because findViews and both panels look up their children in it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chair_chat_room_message_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The live status passed to init. When it is 3, findViews closes input and passes true to the
     * list panel.
     */
    int liveStatusApp = 0;

    /**
     * Calling this a second time reuses the existing panels through reload rather than creating
     * new ones.
     */
    public void init(String roomId, int liveStatus) {
        // roomid
        this.roomId = roomId;
        this.liveStatusApp = liveStatus;
        // 注册聊天室消息接收观察者
        registerObservers(true);
        findViews();
    }

    /**
     * Enables or disables the ask, input and flower buttons together. Re-enabling resets the hint
     * to white even when ask mode is on.
     */
    public void setDisableSendMsg(boolean beDisableSendMsg) {
        askDoctor.setEnabled(!beDisableSendMsg);
        input.setEnabled(!beDisableSendMsg);
        rvFlower.setEnabled(!beDisableSendMsg);
        if (beDisableSendMsg) {
            tvInputMessage.setText("您当前处于禁言状态");
            tvInputMessage.setTextColor(getResources().getColor(R.color.color_grey_999999));
        } else {
            tvInputMessage.setText("说点什么...");
            tvInputMessage.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 执行直播时状态改变
     * 输入框关闭
     */
    public void setInputEnable() {
        // Moves the panel to the ended state: the ask button is swapped for the end-of-ask view,
        // input, flower and hide are disabled with ended icons, and the host activity is told.
        // Nothing in this class re-enables the hide button afterwards.
        askDoctor.setVisibility(View.GONE);
        rvEndAsk.setVisibility(View.VISIBLE);
        input.setEnabled(false);
        TextView tvInputMessage = input.findViewById(R.id.tv_input_message);
        tvInputMessage.setText("留言已关闭");
        tvInputMessage.setTextColor(getResources().getColor(R.color.color_grey_999999));
        rvFlower.setEnabled(false);
        ImageView ivFlower = rvFlower.findViewById(R.id.iv_flower);
        ivFlower.setImageResource(R.drawable.icon_end_flower);
        rvHide.setEnabled(false);
        ImageView ivCls = rvHide.findViewById(R.id.iv_cls);
        ivCls.setImageResource(R.drawable.icon_end_cls);
        // The cast requires the host to be a ChairLiveActivity.
        cn.ixvoza.letmumsmile.ui.chairlive.ChairLiveActivity activity = (cn.ixvoza.letmumsmile.ui.chairlive.ChairLiveActivity) getActivity();
        activity.setTimeEnd();
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
    }

    /**
     * The container is created first because the list panel, the input panel and the image action
     * all take it.
     */
    private void findViews() {
        // 1、 创建聊天室会话页面的container
        Container container = new Container(getActivity(), roomId, SessionTypeEnum.ChatRoom, this);
        this.container = container;

        //弹幕列表
        barrageList = (RecyclerView) findView(R.id.rcv_barrage);
        // 2、初始化消息列表面板
        tvDoctorReply = findView(R.id.tv_doctor_reply);
        // The host's doctorName is put in front of the reply notice text.
        cn.ixvoza.letmumsmile.ui.chairlive.ChairLiveActivity activity = (cn.ixvoza.letmumsmile.ui.chairlive.ChairLiveActivity) container.activity;
        tvDoctorReply.setText(activity.doctorName+"回复了您");
        tvBarrageTip = findView(R.id.tv_barrage_tip);
        // The first call creates the panel, and later calls reload it with the new container.
        if (chairMessageListPanel == null) {
            // The third argument is true only when the live status is 3.
            chairMessageListPanel = new ChairChatRoomMsgListPanel(container, rootView, liveStatusApp == 3, barrageList, tvDoctorReply, tvBarrageTip, this);
        } else {
            chairMessageListPanel.reload(container);
        }
        // 3、输入布局
        if (chairInputPanel == null) {
            chairInputPanel = new ChairChatRoomInputPanel(container, rootView, getActionList(), false);
        } else {
            chairInputPanel.reload(container, null);
        }
        //@功能
        if (aitManager == null) {
            aitManager = new AitManager(getContext(), null, true);
        }
        // Links the two both ways: text changes in the input panel reach the @ manager, and the
        // manager reports its text changes back to the panel.
        chairInputPanel.addAitTextWatcher(aitManager);
        aitManager.setTextChangeListener(chairInputPanel);
        //图片发送
        imageAction = new ImageAction();
        // The image action sends through this container. onActivityResultOk forwards picker
        // results to it.
        imageAction.setContainer(container);
        //关闭直播间
        rvClose = findView(R.id.rv_close);
        rvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extraCustormInterfece != null) {
                    extraCustormInterfece.closeChatRoom();
                }
            }
        });
        //弹幕屏蔽
        rvHide = findView(R.id.rv_pingbi);
        rvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means hidden: the barrage list is replaced by the tip, and the list
                // panel is told so it can react to the change.
                rvHide.setSelected(!rvHide.isSelected());
                if (rvHide.isSelected()) {
                    barrageList.setVisibility(View.GONE);
                    tvBarrageTip.setVisibility(View.VISIBLE);
                    tvBarrageTip.setText("查看全部弹幕");
                    chairMessageListPanel.hideBarrage(true);

                } else {
                    tvBarrageTip.setVisibility(View.GONE);
                    barrageList.setVisibility(View.VISIBLE);
                    chairMessageListPanel.hideBarrage(false);
                }
            }
        });
        // 响应送花按钮
        rvFlower = findView(R.id.rv_flower);
        tvFlowerAddOne = findView(R.id.tv_flower_add_one);
        rvFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The +1 animation runs only when a host listener exists to actually send the
                // flower.
                if (extraCustormInterfece != null) {
                    extraCustormInterfece.sendFlowerMessage();
                    startAddFlowerOneAnimator();
                }
            }
        });
        askDoctor = findView(R.id.ask_doctor);
        //结束提问
        rvEndAsk = findView(R.id.rv_end_ask);
        // Starts unselected on each findViews call, so ask mode resets whenever init runs again.
        askDoctor.setSelected(false);
        askDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askDoctor.setSelected(!askDoctor.isSelected());
                if (askDoctor.isSelected()) {
                    tvInputMessage.setTextColor(Color.parseColor("#FAE600"));
                } else {
                    tvInputMessage.setTextColor(Color.WHITE);
                }
            }
        });
        input = findView(R.id.rv_input_message);
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extraCustormInterfece != null) {
                    extraCustormInterfece.startInputActivity();
                }
            }
        });
        tvInputMessage = input.findViewById(R.id.tv_input_message);
        // 直播已结束时关闭输入
        if (liveStatusApp == 3) {
            // Runs last because setInputEnable touches the ask, end-ask, input, flower and hide
            // views, and all of them must be found first.
            setInputEnable();
        }


    }

    /**
     * True from onAnimationStart to onAnimationEnd. Taps in that window are ignored rather than
     * restarting the +1.
     */
    private boolean inAnimator = false;

    private void startAddFlowerOneAnimator() {
        if (inAnimator) {
            return;
        }
        this.tvFlowerAddOne.setVisibility(View.VISIBLE);
        // The cast assumes the animation resource has a set at its root.
        AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.animtor_flower_add_one);

        set.setAnimationListener(animationListener);
        this.tvFlowerAddOne.startAnimation(set);
    }

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            tvFlowerAddOne.setVisibility(View.VISIBLE);
            inAnimator = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            tvFlowerAddOne.setVisibility(View.GONE);
            inAnimator = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * The @ manager gets the full request code. The image action gets only the low eight bits, so
     * 0x0203, for example, reaches it as 0x03.
     */
    public void onActivityResultOk(int requestCode, int resultCode, Intent data) {
        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }
        if (imageAction != null) {
            imageAction.onActivityResult(requestCode & 0xFF, resultCode, data);
        }
    }

    public synchronized void setMessageCount() {

    }

    public synchronized void setMessageCount(int i) {

    }

    public void refreshMessTobottom() {
        chairMessageListPanel.refreshMessageToBottom();
    }

    /**
     * Returns a fresh list holding the customization's actions, or an empty list when none is set.
     */
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        if (customization != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    /**
     * ************************* 发送消息 **********************************
     */

    @Override
    public boolean sendMessage(IMMessage msg) {
        // Only chat-room messages are expected here. Any other IMMessage would fail this cast.
        ChatRoomMessage message = (ChatRoomMessage) msg;
        message = changeToRobotMsg(message);

        // 发送消息
        ChatRoomHelper.buildMemberTypeInRemoteExt(message, roomId);
        // A successful send is ignored. A failure only shows a toast: 13004 gets the user-muted
        // text, 13006 the all-muted text, and any other code is shown as a number.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == 13004) {
                            Toast.makeText(NimUIKit.getContext(), "用户被禁言", Toast.LENGTH_SHORT).show();
                        } else if (code == 13006) {
                            Toast.makeText(NimUIKit.getContext(), "全体禁言", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NimUIKit.getContext(), "消息发送失败：code:" + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(NimUIKit.getContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
                    }
                });
        // The message is added to the list right away, without waiting for the send result.
        chairMessageListPanel.onMsgSend(message);
        aitManager.reset();
        return true;
    }

    // 若@了机器人，转换为机器人消息
    private ChatRoomMessage changeToRobotMsg(ChatRoomMessage message) {
        // Robot messages pass through unchanged. Other messages are converted only when the @
        // manager holds a robot account.
        if (message.getMsgType() == MsgTypeEnum.robot) {
            return message;
        }
        String robotAccount = aitManager.getAitRobot();
        if (!TextUtils.isEmpty(robotAccount)) {
            String text = message.getContent();
            String content = aitManager.removeRobotAitString(text, robotAccount);
            // If nothing is left after the @ mention is removed, the content becomes a single
            // space.
            if (content.equals("")) {
                content = " ";
            }
            // The original text stays as the message text, and the stripped text becomes the robot
            // content.
            message = ChatRoomMessageBuilder.createRobotMessage(roomId, robotAccount, text, "01", content, null, null);
        }
        return message;
    }

    @Override
    public void onInputPanelExpand() {
        chairMessageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        chairInputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long clicks are turned off while the input panel is recording.
        return !chairInputPanel.isRecording();
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
        // The footer belongs to a robot message. Its robot is looked up in the cache by account
        // and then inserted as an @ mention at the cursor position.
        RobotAttachment attachment = (RobotAttachment) message.getAttachment();
        NimRobotInfo robot = RobotInfoCache.getInstance().getRobotByAccount(attachment.getFromRobotAccount());
        aitManager.insertAitRobot(robot.getAccount(), robot.getName(), chairInputPanel.getEditSelectionStart());
    }

    /**
     * ********************** 生命周期 **********************
     */

    @Override
    public void onPause() {
        super.onPause();
        if (chairInputPanel != null) {
            chairInputPanel.onPause();
        }

        if (chairMessageListPanel != null) {
            chairMessageListPanel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chairMessageListPanel != null) {
            chairMessageListPanel.onResume();
        }

    }


    public boolean onBackPressed() {
        // Short-circuits: if the input panel handles back by collapsing, the list panel is not
        // asked.
        return (chairInputPanel != null && chairInputPanel.collapse(true)) ||
                (chairMessageListPanel != null && chairMessageListPanel.onBackPressed());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in init.
        registerObservers(false);
        if (chairMessageListPanel != null) {
            chairMessageListPanel.onDestroy();
        }

        if (aitManager != null) {
            aitManager.reset();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * ****************************** 响应不在栈顶 *****************************
     */
    public void onLeave() {
        if (chairInputPanel != null) {
            chairInputPanel.collapse(false);
        }
    }

    /**
     * Needs init first, because the list panel is created in findViews.
     */
    public void setMsgExtraDelegate(ChairChatRoomMsgListPanel.ExtraDelegate ls) {
        chairMessageListPanel.setExtraDelegate(ls);
    }

    private void showImageActivity() {
        imageAction.onClick();
    }

    /**
     * Host callbacks: the close, flower and input buttons each call one method of this interface.
     */
    public interface ExtraCustormInterfece {
        void closeChatRoom();

        void hindComment();

        void sendFlowerMessage();

        void startInputActivity();

    }
}
