/*
 * Replaces its span of text with a rounded colored tag. The width adds radius pixels of padding on
 * each side. draw centers the tag on a line worked out from the body text size, not on the tag's
 * own baseline.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景标签文字（如"精选"、"主播"）：标签按后面正文字号所在的行居中
 */
public class RadiusBackgroundSpan_ extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;
    private final int radius;
    private final int resultTextSize;

    public RadiusBackgroundSpan_(int bgColor, int textColor, int radius, int resultTextSize) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
        this.resultTextSize = resultTextSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + 2 * radius);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The center sits 0.35 of the body text size above the baseline. With a body size of 40 px
        // and baseline y = 100, the tag centers at 86.
        float centerY = y - resultTextSize * 0.35f;
        float half = (fm.descent - fm.ascent) / 2 + 2;
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, centerY - half, x + paint.measureText(text, start, end) + 2 * radius, centerY + half), radius, radius, paint);
        paint.setColor(textColor);
        // Places the baseline so the middle of the text lands on centerY.
        canvas.drawText(text, start, end, x + radius, centerY - (fm.ascent + fm.descent) / 2, paint);
        paint.setColor(oldColor);
    }
}
