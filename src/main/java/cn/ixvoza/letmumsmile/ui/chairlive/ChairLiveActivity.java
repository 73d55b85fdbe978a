/*
 * Runs the PPT live room. startChair packs the room, timing, courseware and lecturer into extras;
 * initView reads them, draws the header, starts entering the chat room, and attaches the chat
 * fragment. onPostCreate then initialises that fragment and routes flowers and the live's end back
 * here. For a live still running, tick redraws the elapsed time once a second from offset until
 * the live ends or the activity is destroyed, and onDestroy also leaves the chat room.
 */
package cn.ixvoza.letmumsmile.ui.chairlive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.netease.nim.uikit.chatroom.attachment.CustomFlowerMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.Locale;

/**
 * PPT live room (startChair): the lecturer, the title, flowers and the time live, the courseware
 * pages, and the chat room (ChairChatRoomMessageFragment) of the live's room. Status 3 is a
 * finished live: the chat is closed and the live length is shown.
 */
public class ChairLiveActivity extends BaseActivity implements ChairChatRoomMessageFragment.ExtraCustormInterfece {
    /**
     * Protected keys, so subclasses can read the same extras.
     */
    protected static final String STATUS = "status", ROOM_ID = "roomId", OFFSET = "offset", LIVE_LONG = "liveLong",
            FILES = "files", DOCTOR_NAME = "doctorName", TITLE = "title", AVATAR = "avatar", FLOWER = "flower",
            LECTURE_ID = "lectureId";

    public String doctorName;
    protected String roomId;
    protected String lectureId;
    protected int status;
    /**
     * Milliseconds the live has been running; tick advances it by 1000 on each run.
     */
    protected long offset;
    protected long flowerNum;
    protected ArrayList<String> files;
    protected ChairChatRoomMessageFragment chatFragment;
    private ChairChatRoomInputPanel inputPanel;
    private TextView tvTime, tvFlower;
    private final Handler handler = new Handler();
    private boolean ended;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For an offset of 3,725,000 ms, s is 3725 and the text reads "已直播 01:02:05".
            long s = offset / 1000;
            tvTime.setText(String.format(Locale.US, "已直播 %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            offset += 1000;
            // Reposts itself, so one post in initRoomViews keeps a single chain running until
            // removeCallbacks stops it.
            handler.postDelayed(this, 1000);
        }
    };

    public static void startChair(int status, Context context, String roomId, long offset, String liveLong,
                                  ArrayList<String> files, String doctorName, String title, String avatar,
                                  long flower, String lectureId) {
        Intent intent = new Intent(context, ChairLiveActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(OFFSET, offset);
        intent.putExtra(LIVE_LONG, liveLong);
        intent.putStringArrayListExtra(FILES, files);
        intent.putExtra(DOCTOR_NAME, doctorName);
        intent.putExtra(TITLE, title);
        intent.putExtra(AVATAR, avatar);
        intent.putExtra(FLOWER, flower);
        intent.putExtra(LECTURE_ID, lectureId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scr_chair_live;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing status defaults to 2; only 3, a finished live, changes behaviour here.
        status = intent.getIntExtra(STATUS, 2);
        roomId = intent.getStringExtra(ROOM_ID);
        offset = intent.getLongExtra(OFFSET, 0);
        files = intent.getStringArrayListExtra(FILES);
        // A missing list becomes empty, so the courseware pager always gets a list.
        if (files == null) {
            files = new ArrayList<>();
        }
        doctorName = intent.getStringExtra(DOCTOR_NAME);
        flowerNum = intent.getLongExtra(FLOWER, 0);
        lectureId = intent.getStringExtra(LECTURE_ID);
        // The fields above must be set first, because initRoomViews, which subclasses may
        // override, reads doctorName, flowerNum, status and files.
        initRoomViews(intent);
        // Entering is asynchronous; success arrives in onRoomEntered, and failure only shows a
        // toast.
        enterRoom();
        chatFragment = new ChairChatRoomMessageFragment();
        // commitNow attaches the fragment before initView returns, so it is in place when
        // onPostCreate uses it.
        getSupportFragmentManager().beginTransaction().replace(R.id.scr_live_chat, chatFragment).commitNow();
        chatFragment.setExtraCustormInterfeceListener(this);
    }

    /** The fragments' views exist from onStart on; only then can the chat room be set up. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called once, with the room id and status read in initView.
        chatFragment.init(roomId, status);
        chatFragment.setMsgExtraDelegate(new ChairChatRoomMsgListPanel.ExtraDelegate() {
            @Override
            public void onReceivedFlower() {
                addFlower();
            }

            @Override
            public void onLiveEnd() {
                // The chat input is closed as soon as the room reports the end.
                chatFragment.setInputEnable();
            }
        });
    }

    /** The header, time and courseware of the PPT room. */
    protected void initRoomViews(Intent intent) {
        ((TextView) findViewById(R.id.scr_live_doctor)).setText(doctorName);
        ((TextView) findViewById(R.id.scr_live_title)).setText(intent.getStringExtra(TITLE));
        Glide.with(this).load(intent.getStringExtra(AVATAR)).into((ImageView) findViewById(R.id.scr_live_avatar));
        tvFlower = (TextView) findViewById(R.id.scr_live_flower);
        tvFlower.setText("鲜花 " + flowerNum);
        tvTime = (TextView) findViewById(R.id.scr_live_time);
        // A finished live shows its length as given, and the clock never starts.
        if (status == 3) {
            tvTime.setText("直播时长 " + intent.getStringExtra(LIVE_LONG));
        } else {
            handler.post(tick);
        }
        // The courseware opens at page 0, committed without waiting.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.scr_live_ware, BigImagePagerFragment.getInstance(files, 0)).commit();
    }

    private void enterRoom() {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        // The nick and avatar shown in the room come from the app's cached user.
        data.setNick(WeiMaAppCatche.getInstance().getUserName());
        data.setAvatar(WeiMaAppCatche.getInstance().getUserAvatar());
        NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                onRoomEntered();
            }

            @Override
            public void onFailed(int code) {
                // The failure code is shown in the toast.
                showShortToast("进入聊天室失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                showShortToast("进入聊天室失败");
            }
        });
    }

    /**
     * A hook for subclasses; the PPT room does nothing once it has entered.
     */
    protected void onRoomEntered() {
    }

    /**
     * Used both for flowers received from the room and for this user's own flower.
     */
    protected void addFlower() {
        flowerNum++;
        tvFlower.setText("鲜花 " + flowerNum);
    }

    /**
     * Package-private; ChairChatRoomInputPanel calls it from its constructor.
     */
    void setInputPanel(ChairChatRoomInputPanel inputPanel) {
        this.inputPanel = inputPanel;
    }

    /** The live has ended (the chat fragment closed its input): the time stops. */
    public void setTimeEnd() {
        // The guard runs onLiveEnded only once, however many times this is called.
        if (!ended) {
            ended = true;
            onLiveEnded();
        }
    }

    protected void onLiveEnded() {
        handler.removeCallbacks(tick);
        // A finished live keeps its "直播时长" text instead of the end notice.
        if (status != 3) {
            tvTime.setText("直播已结束");
        }
    }

    @Override
    public void closeChatRoom() {
        finish();
    }

    @Override
    public void hindComment() {
        chatFragment.onLeave();
    }

    @Override
    public void sendFlowerMessage() {
        // The flower is counted locally at once, without waiting for the room.
        chatFragment.sendMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, new CustomFlowerMessageAttachment()));
        addFlower();
    }

    @Override
    public void startInputActivity() {
        if (inputPanel != null) {
            inputPanel.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The chat fragment may consume back first; otherwise the activity closes.
        if (chatFragment == null || !chatFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chatFragment != null) {
            // Results are also forwarded to the chat fragment, which sees every request code.
            chatFragment.onActivityResultOk(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the clock and leaves the room entered by roomId before the activity goes away.
        handler.removeCallbacks(tick);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        super.onDestroy();
    }
}
