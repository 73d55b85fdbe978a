/*
 * Extends the standard player with an overlay built in code: a top bar with a close label on the
 * left, a comments label on the right and a stretching spacer between them, plus a centred
 * audio-replay tip that starts hidden. Both constructors build the overlay, so it is present
 * however the view is created. Taps go to whichever EventListener was set last, and
 * setPlayBackType shows or hides the tip.
 */
package cn.ixvoza.letmumsmile.ui.playback;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Replay player: the standard player with a close and a comments button on top, reported to its
 * EventListener. For an audio replay it shows that only sound is played.
 */
public class VideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Receives the two overlay taps; the player holds one listener at a time.
     */
    public interface EventListener {
        void closeEvent();

        void commentEvent();
    }

    private EventListener eventListener;
    private TextView audioTip;

    public VideoPlayer(Context context) {
        super(context);
        addButtons(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButtons(context);
    }

    /**
     * Runs once per construction; the bar and tip are added after the player's own children, so
     * they are drawn above them.
     */
    private void addButtons(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = button(context, "关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (eventListener != null) {
                    eventListener.closeEvent();
                }
            }
        });
        TextView comment = button(context, "评论");
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.commentEvent();
                }
            }
        });
        bar.addView(close);
        // Zero width with weight 1 makes this blank view take all the leftover width, which pushes
        // the comment label to the right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(comment);
        addView(bar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        audioTip = button(context, "音频回放");
        // Stays hidden until setPlayBackType reports an audio replay.
        audioTip.setVisibility(GONE);
        addView(audioTip, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Builds the plain white labels used as both buttons and the tip; the padding is in pixels, 30
     * on every side.
     */
    private TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(30, 30, 30, 30);
        return tv;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** isVideo false marks an audio replay of url. */
    public void setPlayBackType(boolean isVideo, String url) {
        // false shows the tip over the player and true hides it again, so one player can switch
        // between replay types.
        audioTip.setVisibility(isVideo ? GONE : VISIBLE);
    }
}
