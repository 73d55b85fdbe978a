/*
 * Subclasses StandardGSYVideoPlayer without adding behaviour. Each constructor passes its
 * arguments straight to the matching superclass constructor, so it acts exactly like the standard
 * player.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class WeiMaVideo extends StandardGSYVideoPlayer {
    public WeiMaVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    public WeiMaVideo(Context context) {
        super(context);
    }
    public WeiMaVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
