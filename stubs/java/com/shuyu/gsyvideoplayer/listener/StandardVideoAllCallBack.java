// Stand-in for GSYVideoPlayer's player callback (not served): the player events the app's SampleListener and its subclasses receive.
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
