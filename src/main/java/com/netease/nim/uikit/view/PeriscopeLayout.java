/*
 * Each addHeart call adds a text view at the bottom center and plays two animations in sequence: a
 * 300 ms fade and scale in, then a 3 second move along a BezierEvaluator curve through two random
 * control points to a random spot on the top edge while fading out. When the sequence ends the
 * view removes itself, so each heart lives only for its animation.
 */
package com.netease.nim.uikit.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 飘心动画：addHeart() 在底部中间加一颗随机颜色的心，沿随机贝塞尔曲线飘到顶部并淡出后移除
 */
public class PeriscopeLayout extends RelativeLayout {
    private static final int[] COLORS = {Color.parseColor("#FF7070"), Color.parseColor("#FFB74D"),
            Color.parseColor("#4EA4FF"), Color.parseColor("#F06292"), Color.parseColor("#9575CD")};
    private final Random random = new Random();

    public PeriscopeLayout(Context context) {
        super(context);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeart() {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, lp);
        // Measured directly because the view was only just added and has no laid-out size yet; the
        // size is used to center the start point.
        heart.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The layout's current size, which is 0 if it has not been laid out yet.
        int w = getWidth(), h = getHeight(), hw = heart.getMeasuredWidth(), hh = heart.getMeasuredHeight();

        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(ObjectAnimator.ofFloat(heart, View.ALPHA, 0.3f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));
        enter.setDuration(300);

        // The heart's top-left corner when centered at the bottom, e.g. w=400, h=800, hw=40, hh=50
        // gives (180, 750).
        PointF start = new PointF((w - hw) / 2f, h - hh);
        // Math.max(1, …) keeps the bound positive, since nextInt throws for zero or a negative
        // bound, e.g. when the heart is wider than the layout.
        PointF end = new PointF(random.nextInt(Math.max(1, w - hw)), 0);
        // The first control point lies in the lower half and the second in the upper half, e.g.
        // h=800 gives y in [400, 800) and then [0, 400).
        BezierEvaluator evaluator = new BezierEvaluator(
                new PointF(random.nextInt(Math.max(1, w)), random.nextInt(Math.max(1, h / 2)) + h / 2f),
                new PointF(random.nextInt(Math.max(1, w)), random.nextInt(Math.max(1, h / 2))));
        ValueAnimator path = ValueAnimator.ofObject(evaluator, start, end);
        path.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                heart.setX(p.x);
                heart.setY(p.y);
                // Opacity falls from 1 to 0 with the same eased fraction that moves the heart,
                // starting from the full opacity the entrance ended on.
                heart.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        path.setDuration(3000);
        path.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet all = new AnimatorSet();
        // Playing in sequence makes the path start only after the 300 ms entrance ends.
        all.playSequentially(enter, path);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each heart at the end keeps finished hearts from piling up as children.
                removeView(heart);
            }
        });
        all.start();
    }
}
