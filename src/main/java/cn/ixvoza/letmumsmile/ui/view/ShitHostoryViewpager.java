/*
 * Gates the ViewPager's swiping with one flag; while it is false, touches go to the children and
 * pages change only through code that sets the current item.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * History pager whose swiping can be turned off, so only its tabs change the page.
 */
public class ShitHostoryViewpager extends ViewPager {
    private boolean scrollable = true;

    public ShitHostoryViewpager(Context context) {
        super(context);
    }

    public ShitHostoryViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, super never sees the event, so the pager never starts a drag of its own.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
