/*
 * Computes points on a cubic Bezier curve for a property animator. The animation's start and end
 * values are the endpoints, and the two constructor points are fixed control points.
 */
package com.netease.nim.uikit.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator  implements TypeEvaluator<PointF>{
    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    /**
     * Uses weights (1-t)³, 3(1-t)²t, 3(1-t)t² and t³. At t = 0 it returns the start value, at t =
     * 1 the end value, and at t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
     */
    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float timeLeft = 1.0f - fraction;
        // A new point on each call, so frames never share one result object.
        PointF point = new PointF();//结果
        point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                + 3 * timeLeft * timeLeft * fraction * (pointF1.x)
                + 3 * timeLeft * fraction * fraction * (pointF2.x)
                + fraction * fraction * fraction * (endValue.x);

        point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                + 3 * timeLeft * timeLeft * fraction * (pointF1.y)
                + 3 * timeLeft * fraction * fraction * (pointF2.y)
                + fraction * fraction * fraction * (endValue.y);
        return point;
    }
}
