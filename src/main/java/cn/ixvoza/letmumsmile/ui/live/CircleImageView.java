package cn.ixvoza.letmumsmile.ui.live;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar of the live-room screens (the doctor's photo), drawn by the circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
