// Stand-in for GSYVideoPlayer's GSYVideoType (not served): keeps the show type the app sets; nothing is rendered here.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
