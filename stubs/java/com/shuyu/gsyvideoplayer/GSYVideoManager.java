// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): tracks the one player that was started last, so pause/resume/release reach it; no media engine here.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager sInstance = new GSYVideoManager();
    private GSYVideoPlayer player;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return sInstance;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Called by a player when it starts; the player started before it is reset. */
    public void setPlayer(GSYVideoPlayer newPlayer) {
        if (player != null && player != newPlayer) {
            player.onVideoReset();
        }
        player = newPlayer;
    }

    public static void onPause() {
        if (sInstance.player != null) {
            sInstance.player.onVideoPause();
        }
    }

    public static void onResume() {
        if (sInstance.player != null) {
            sInstance.player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (sInstance.player != null) {
            sInstance.player.onVideoReset();
            sInstance.player = null;
        }
    }
}
