/*
 * Sizes the pager to the height of one registered page view. Pages are registered by position,
 * resetHeight picks which one applies and asks for a new layout, and onMeasure measures that view
 * to its natural height. Swiping can be turned off while page changes made in code still work,
 * since only touch handling is overridden.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height follows the page in front (pages are registered with setObjectForPosition
 * and resetHeight switches to one), and whose swiping can be turned off.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Keyed by position; registering again for the same position replaces the view.
     */
    private Map<Integer, View> pages = new HashMap<>();
    private int current;
    private boolean scrollble = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    /**
     * If no view is registered for current, the pager measures as usual. Otherwise the page is
     * measured with an unspecified height to get its full content height, for example 600px, and
     * that becomes an exact 600px spec for the pager.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(current);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, touches are neither intercepted nor consumed here, so they still
        // reach the children.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
