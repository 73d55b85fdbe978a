// Stand-in for GSYVideoPlayer's Debuger (not served): writes the app's player log lines to logcat.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideo", log);
    }
}
