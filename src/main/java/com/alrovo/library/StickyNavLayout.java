/*
 * Lays the children out vertically and scrolls the whole layout by up to maxScroll pixels.
 * maxScroll is the distance that brings the indicator to stickOffset below the top, or fully out
 * of view when isStickNav is false. Two routes feed the same clamped scrollTo: nested scrolls and
 * flings from lists in the pager, which the layout takes first while the top is still visible, and
 * direct drags started on the top area. The pager fills the height left under the stuck indicator,
 * so once the top is gone the inner list takes over.
 */
package com.alrovo.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical layout of a top view, an indicator and a pager (found by their id_stickynavlayout_* ids).
 * Scrolling, from the inner lists or by dragging the top, first moves the top view out of sight,
 * then the indicator sticks (stickOffset below the top edge) and the inner list scrolls.
 * With isStickNav false the indicator scrolls away too.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    public interface onStickStateChangeListener {
        void isStick(boolean isStick);

        void scrollPercent(float percent);
    }

    private View mTop, mNav, mViewPager;
    private boolean isStickNav;
    private int stickOffset;
    /**
     * The largest scrollY, recomputed in onLayout; every scroll and fling is clamped to it.
     */
    private int maxScroll;
    /**
     * The last stick state reported, so isStick fires only when the state changes.
     */
    private boolean lastStick;
    private onStickStateChangeListener listener;
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop, minFling, maxFling;
    private float lastY, startX, startY;
    private boolean dragging;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickNavLayout);
        isStickNav = a.getBoolean(R.styleable.StickNavLayout_isStickNav, true);
        stickOffset = a.getDimensionPixelSize(R.styleable.StickNavLayout_stickOffset, 0);
        a.recycle();
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        this.listener = listener;
    }

    /** Measures the top area again after its content changed. */
    public void updateTopViews() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTop == null || mNav == null || mViewPager == null) {
            return;
        }
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        // The pager gets the inner height minus the indicator and offset when the indicator
        // sticks. Example: 1920 px inner height, a 120 px indicator and offset 0 give a 1800 px
        // pager, so when fully scrolled the indicator and pager exactly fill the view.
        int pagerHeight = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                - (isStickNav ? mNav.getMeasuredHeight() + stickOffset : 0));
        // Writing the height into the params keeps the next super.onMeasure consistent with this
        // one.
        mViewPager.getLayoutParams().height = pagerHeight;
        mViewPager.measure(width, MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY));
        if (mTop.getParent() == this) {
            // Measured unbounded, so the top takes its full natural height.
            mTop.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        // The layout's height becomes the sum of its visible children and margins, which can
        // exceed the parent's height; that excess is what leaves room to scroll.
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(getMeasuredWidth(), total);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mNav != null) {
            int navTop = navOffset(mNav);
            // With sticking, scrolling goes on until the indicator's top reaches stickOffset;
            // without it, until the indicator's bottom leaves the top edge. Example: an indicator
            // top of 600, offset 50 and no padding give maxScroll 550.
            maxScroll = Math.max(0, (isStickNav ? navTop - stickOffset : navTop + mNav.getHeight()) - getPaddingTop());
        }
        // Re-clamps the current scroll to the new maxScroll, for example after the top view
        // shrank.
        scrollTo(0, getScrollY());
    }

    /**
     * Adds up getTop along the parent chain, giving the view's top in this layout's unscrolled
     * coordinates.
     */
    private int navOffset(View view) {
        int top = 0;
        while (view != null && view != this) {
            top += view.getTop();
            view = (View) view.getParent();
        }
        return top;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Drags, nested scrolls and flings all pass through here, so scrollY always stays within
        // 0..maxScroll.
        y = Math.max(0, Math.min(y, maxScroll));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        if (listener != null) {
            // The listener runs on every call, even when y did not change; the percent is 0 when
            // there is nothing to scroll.
            listener.scrollPercent(maxScroll == 0 ? 0 : (float) y / maxScroll);
            boolean stick = maxScroll > 0 && y == maxScroll;
            if (stick != lastStick) {
                lastStick = stick;
                listener.isStick(stick);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void fling(int velocityY) {
        // The fling's bounds are 0..maxScroll, so it only ever moves this layout.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScroll);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    // Nested scrolling from the lists inside the pager.

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        scroller.abortAnimation();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling the content up (dy > 0) first hides the top. Scrolling it down reveals the top
        // only once the inner list is at its own top; until then the list scrolls back first.
        boolean hideTop = dy > 0 && getScrollY() < maxScroll;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollTo(0, before + dy);
            // Only the part actually applied is reported as consumed, and the child scrolls the
            // rest. Example: scrollY 540, maxScroll 550 and dy 30 consume 10.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // The same rule as the pre-scroll: a fling that can still move the top is taken over
        // whole, so the child does not fling.
        if ((velocityY > 0 && getScrollY() < maxScroll)
                || (velocityY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1))) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // Dragging the top area itself.

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                // The touch counts as on the top area when it started above the indicator's bottom
                // edge, in content coordinates.
                boolean inTop = mNav != null && startY + getScrollY() < navOffset(mNav) + mNav.getHeight();
                // The gesture is stolen only for a vertical drag past the slop that can still move
                // the layout: upward while not fully scrolled, downward while above 0.
                if (inTop && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - startX)
                        && (dy < 0 ? getScrollY() < maxScroll : getScrollY() > 0)) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lives from the first event until UP or CANCEL releases it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                lastY = ev.getY();
                // Returning true on DOWN keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!dragging && Math.abs(y - lastY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up gives a positive delta, which scrolls the content up.
                    scrollTo(0, getScrollY() + (int) (lastY - y));
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFling) {
                    // The tracker gives a negative velocity for an upward finger, so it is negated
                    // to scroll the content up.
                    fling(-velocity);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return super.onTouchEvent(ev) || dragging;
    }
}
