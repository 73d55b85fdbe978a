package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * Log output of the UI kit.
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
