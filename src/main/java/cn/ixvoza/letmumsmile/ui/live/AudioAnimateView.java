/*
 * Ties a frame animation on the view's background to its visibility: hiding stops it, showing
 * starts it later from the view's message queue, and the real visibility changes only when it
 * differs.
 */
package cn.ixvoza.letmumsmile.ui.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class AudioAnimateView extends ImageView {
    /**
     * Captured once while the view is built; a background replaced later is not seen here.
     */
    AnimationDrawable animationDrawable = (AnimationDrawable) getBackground();

    public AudioAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioAnimateView(Context context) {
        super(context);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        } else if (visibility == View.VISIBLE) {
            // Starting is deferred through post, so it runs after this call returns rather than
            // inside setVisibility.
            post(new Runnable() {
                @Override
                public void run() {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                }
            });
        }
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
        }
    }
}
