// Stand-in for GSYVideoPlayer's ListVideoUtil (not served): the app only declares a field of this type.
package com.shuyu.gsyvideoplayer.utils;

public class ListVideoUtil {
}
