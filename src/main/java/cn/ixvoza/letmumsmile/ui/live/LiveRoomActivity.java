/*
 * Fills in the hooks of ChairLiveActivity, from which it also inherits the extra keys (ROOM_ID,
 * TITLE and others) and state such as roomId, flowerNum, offset and files. initRoomViews builds
 * the player and the info fragment; onRoomEntered, addFlower and onLiveEnded forward their events
 * to that fragment. The two overlay panels, all comments and big images, are filled by show and
 * emptied by hide, and onBackPressed closes them one layer at a time before leaving. Playback
 * follows the activity's pause and resume, and every video player is released on destroy.
 */
package cn.ixvoza.letmumsmile.ui.live;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.chairlive.BigImagePagerFragment;
import cn.ixvoza.letmumsmile.ui.chairlive.ChairLiveActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;

/**
 * Audience room of a video or audio live (startAudience): the pulled stream, the lecturer's
 * room info (LiveRoomInfoFragment), the chat room of ChairLiveActivity, all comments
 * (BarrageFragment) and the courseware pictures full screen.
 */
public class LiveRoomActivity extends ChairLiveActivity {
    private static final String PULL_URL = "pullUrl", IS_AUDIENCE = "isAudience", STUDY_COUNT = "studyCount",
            LIVE_MODE = "liveMode";
    /**
     * A LIVE_MODE of 3 means audio only; any other value, including the default 1 when the extra
     * is missing, keeps the video player visible.
     */
    private static final int MODE_AUDIO = 3;

    private StandardGSYVideoPlayer player;
    private LiveRoomInfoFragment infoFragment;
    private View allComment, bigImage;

    /**
     * Builds the launching Intent with every argument as an extra. initRoomViews reads PULL_URL,
     * LIVE_MODE, TITLE and AVATAR itself; the other extras use key constants inherited from
     * ChairLiveActivity.
     */
    public static void startAudience(Context context, String roomId, String pullUrl, boolean isAudience, int status,
                                     long studyCount, long flower, long offset, String title, ArrayList<String> files,
                                     String doctorName, String avatar, int liveMode, String lectureId) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(PULL_URL, pullUrl);
        intent.putExtra(IS_AUDIENCE, isAudience);
        intent.putExtra(STATUS, status);
        intent.putExtra(STUDY_COUNT, studyCount);
        intent.putExtra(FLOWER, flower);
        intent.putExtra(OFFSET, offset);
        intent.putExtra(TITLE, title);
        intent.putStringArrayListExtra(FILES, files);
        intent.putExtra(DOCTOR_NAME, doctorName);
        intent.putExtra(AVATAR, avatar);
        intent.putExtra(LIVE_MODE, liveMode);
        intent.putExtra(LECTURE_ID, lectureId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scr_live_room;
    }

    @Override
    protected void initRoomViews(Intent intent) {
        allComment = findViewById(R.id.scr_live_all_comment);
        bigImage = findViewById(R.id.scr_live_big_image);
        player = (StandardGSYVideoPlayer) findViewById(R.id.scr_live_player);
        String title = intent.getStringExtra(TITLE);
        // Audio mode only hides the player view. The player is still set up and started below, so
        // the pulled stream plays while the audio panel is shown in its place.
        if (intent.getIntExtra(LIVE_MODE, 1) == MODE_AUDIO) {
            player.setVisibility(View.GONE);
            findViewById(R.id.scr_live_audio).setVisibility(View.VISIBLE);
        }
        // In GSYVideoPlayer's setUp, false turns off caching during playback and null is the cache
        // path. The title appears in the player's own bar.
        player.setUp(intent.getStringExtra(PULL_URL), false, null, title);
        player.startPlayLogic();
        // flowerNum, doctorName, offset and files are inherited fields, read here; the fragment
        // gets whatever values they hold at this point.
        infoFragment = LiveRoomInfoFragment.getInstance(flowerNum, title, doctorName, intent.getStringExtra(AVATAR),
                offset, files);
        // commitNow runs the transaction at once, so infoFragment is added before initRoomViews
        // returns instead of on a later pass as commit would.
        getSupportFragmentManager().beginTransaction().replace(R.id.scr_live_info, infoFragment).commitNow();
    }

    @Override
    protected void onRoomEntered() {
        // Asks the NIM chat room service for the room's current info. Only a success updates the
        // fragment; the failure and exception callbacks do nothing.
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo info) {
                infoFragment.refreshRoomInfo(info);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    protected void addFlower() {
        infoFragment.addFlower();
    }

    @Override
    protected void onLiveEnded() {
        // The fragment shows its end state and the player is only paused here; release happens in
        // onDestroy.
        infoFragment.setPageEnd();
        player.onVideoPause();
    }

    public void showAllComment() {
        // Each call creates a new BarrageFragment. Its back callback hides the panel and removes
        // that same instance, which it captures through the final local.
        final BarrageFragment barrageFragment = BarrageFragment.getInstance(roomId, lectureId);
        barrageFragment.setBackInterface(new BarrageFragment.BackInterface() {
            @Override
            public void doBack() {
                hide(allComment, barrageFragment);
            }
        });
        show(allComment, barrageFragment);
    }

    public void showBigImagePage(ArrayList<String> files, int position) {
        // replace swaps out any fragment already in the panel, so repeated calls keep only one
        // pager there.
        show(bigImage, BigImagePagerFragment.getInstance(files, position));
    }

    public void dimissImageFragment() {
        // The fragment is looked up by its container; if none is found, hide just hides the panel.
        hide(bigImage, getSupportFragmentManager().findFragmentById(R.id.scr_live_big_image));
    }

    private void show(View panel, Fragment fragment) {
        panel.setVisibility(View.VISIBLE);
        // The panel's view id doubles as the fragment container id. Plain commit runs later on the
        // main loop, unlike the commitNow used for the info fragment.
        getSupportFragmentManager().beginTransaction().replace(panel.getId(), fragment).commit();
    }

    private void hide(View panel, Fragment fragment) {
        panel.setVisibility(View.GONE);
        // findFragmentById can return null, and in that case only the visibility changes.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Checks run from the topmost layer down: the image panel first, then the comments. If
        // both are visible, each back press closes one of them, and the activity is left only when
        // neither is showing.
        if (bigImage.getVisibility() == View.VISIBLE) {
            dimissImageFragment();
        } else if (allComment.getVisibility() == View.VISIBLE) {
            hide(allComment, getSupportFragmentManager().findFragmentById(R.id.scr_live_all_comment));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity, and the fragment is told that watching has paused.
        player.onVideoPause();
        infoFragment.pauceWatching(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Releases every GSYVideoPlayer instance, not just this player, before the superclass
        // tears down.
        GSYVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }
}
