// Stand-in for LoopView of com.bruce.pickerview (not served): a vertical wheel of strings, dragged or flung to pick one.
package com.bruce.pickerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Shows 7 rows with the selected one in the middle; the wheel does not wrap around. */
public class LoopView extends View {
    private static final int VISIBLE = 7;
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private float offset; // scroll in pixels: selected * itemHeight when settled
    private int selected;
    private float lastY, downY;
    private VelocityTracker velocity;
    private ValueAnimator settle;
    private LoopScrollListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        // XML attributes go only to View here, and text size and row height are fixed. The
        // library's LoopView reads its own styled attributes, such as text size and looping.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 36 * density;
    }

    public void setDataList(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        setInitPosition(selected);
    }

    public void setInitPosition(int position) {
        selected = Math.max(0, Math.min(position, items.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    public void setLoopListener(LoopScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int middle = Math.round(offset / itemHeight);
        for (int i = middle - VISIBLE / 2 - 1; i <= middle + VISIBLE / 2 + 1; i++) {
            if (i < 0 || i >= items.size()) continue;
            float y = centerY + i * itemHeight - offset;
            paint.setColor(i == middle ? Color.BLACK : 0xFFAAAAAA);
            canvas.drawText(items.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                lastY = downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min((items.size() - 1) * itemHeight, offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float target = offset - velocity.getYVelocity() * 0.25f;
                if (Math.abs(event.getY() - downY) < itemHeight / 4) target = offset + event.getY() - getHeight() / 2f; // a tap picks the tapped row
                velocity.recycle();
                velocity = null;
                settleTo(Math.round(target / itemHeight));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settleTo(int index) {
        final int to = Math.max(0, Math.min(index, items.size() - 1));
        settle = ValueAnimator.ofFloat(offset, to * itemHeight).setDuration(200);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
                if (animation.getAnimatedFraction() >= 1f && selected != to) {
                    selected = to;
                    if (listener != null) listener.onItemSelect(to);
                }
            }
        });
        settle.start();
    }
}
