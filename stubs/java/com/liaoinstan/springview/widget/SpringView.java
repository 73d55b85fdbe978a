// Stand-in for the SpringView widget of com.liaoinstan.springview (not served): pull the content down to reveal a BaseHeader and refresh.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.liaoinstan.springview.container.BaseHeader;

/**
 * The layout's child is the content; setHeader puts the header's view above it. A pull past the
 * header's limit (capped by its max drag height) starts a refresh: onStartAnim, then onRefresh.
 * onFinishFreshAndLoad slides the header away and calls onFinishAnim. Only pull-down is handled.
 */
public class SpringView extends ViewGroup {
    public interface OnFreshListener {
        void onRefresh();

        /**
         * This stub never calls this, while the library's SpringView calls it when a footer is
         * pulled up past its limit.
         */
        void onLoadmore();
    }

    private final int touchSlop;
    private BaseHeader header;
    private View headerView;
    private OnFreshListener listener;
    private float downY, lastY;
    private boolean dragging, overLimit;
    private ValueAnimator anim;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeader(BaseHeader header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        if (headerView.getParent() instanceof ViewGroup) ((ViewGroup) headerView.getParent()).removeView(headerView);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void onFinishFreshAndLoad() {
        animateTo(0);
        if (header != null) header.onFinishAnim();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != headerView) return getChildAt(i);
        return null;
    }

    private int limit() {
        int limit = header.getDragLimitHeight(headerView), max = header.getDragMaxHeight(headerView);
        return max > 0 ? Math.min(limit, max) : limit;
    }

    private void animateTo(int y) {
        if (anim != null) anim.cancel();
        ValueAnimator a = anim = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        a.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, child == headerView ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : heightMeasureSpec);
            w = Math.max(w, child.getMeasuredWidth());
            if (child != headerView) h = Math.max(h, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) child.layout(0, -child.getMeasuredHeight(), r - l, 0);
            else child.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev);
                break;
        }
        return dragging;
    }

    private void startDrag(MotionEvent ev) {
        View content = content();
        if (!dragging && ev.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            dragging = true;
            lastY = ev.getY();
            overLimit = false;
            header.onPreDrag(headerView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev);
                if (!dragging) return true;
                int dy = (int) Math.max(0, -getScrollY() + (ev.getY() - lastY) / 2);
                int max = header.getDragMaxHeight(headerView);
                if (max > 0) dy = Math.min(dy, max);
                lastY = ev.getY();
                scrollTo(0, -dy);
                header.onDropAnim(headerView, dy);
                boolean over = dy >= limit();
                if (over != overLimit) header.onLimitDes(headerView, !over);
                overLimit = over;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                if (-getScrollY() >= limit() && limit() > 0) {
                    animateTo(-limit());
                    header.onStartAnim();
                    if (listener != null) listener.onRefresh();
                } else {
                    animateTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
