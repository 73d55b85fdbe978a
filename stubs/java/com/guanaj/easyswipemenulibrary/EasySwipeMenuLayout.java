// Stand-in for EasySwipeMenuLayout of com.guanaj.easyswipemenulibrary (not served): content that slides left to show a menu on its right.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * First child: the content, full width. Second child: the right menu, laid out beyond the right edge
 * and shown by a left swipe (setCanLeftSwipe). A release past half the menu opens it, else it closes.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private boolean canLeftSwipe = true;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        // Here attrs only reach ViewGroup and the children are taken by order, while the library
        // reads its attributes, such as canLeftSwipe and the content and menu view ids, from them.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) resetStatus();
    }

    /** There is no left menu, so a right swipe never opens anything; kept for the callers that turn it off. */
    public void setCanRightSwipe(boolean canRightSwipe) {
    }

    /** Closes the menu. */
    public void resetStatus() {
        scrollTo(0, 0);
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0, width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            LayoutParams lp = menu.getLayoutParams();
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        if (getChildCount() > 0) getChildAt(0).layout(0, 0, w, b - t);
        if (getChildCount() > 1) getChildAt(1).layout(w, 0, w + menuWidth(), b - t);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && (canLeftSwipe || getScrollX() != 0)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop && (canLeftSwipe || getScrollX() != 0)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!dragging) return super.onTouchEvent(ev);
                int max = canLeftSwipe ? menuWidth() : 0;
                scrollTo((int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && getScrollX() == 0) return super.onTouchEvent(ev);
                dragging = false;
                scrollTo(canLeftSwipe && getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
