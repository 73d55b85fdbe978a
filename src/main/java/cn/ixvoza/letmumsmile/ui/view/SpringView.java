package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container a pull header belongs to; CourseHeader keeps a reference to one.
 */
public class SpringView extends FrameLayout {
    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
