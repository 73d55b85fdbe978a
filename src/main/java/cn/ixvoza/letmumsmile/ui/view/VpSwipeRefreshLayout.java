/*
 * Decides for each gesture whether SwipeRefreshLayout may see it. DOWN records the start point.
 * The first MOVE that goes past the touch slop and travels further sideways than down marks the
 * gesture as horizontal. Every later move in that gesture is then refused, so a child pager keeps
 * the drag.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves sideways drags to the pagers inside it.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX, startY;
    private boolean dragging;
    private final int touchSlop;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: with a slop of 8, dx 12 and dy 5 counts as sideways, while dx 12 and dy
                // 20 stays with the refresh layout.
                if (dx > touchSlop && dx > dy) {
                    dragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
