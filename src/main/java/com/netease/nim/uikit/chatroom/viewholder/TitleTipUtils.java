/*
 * Builds badge-prefixed text for a TextView. A short tip is drawn with a rounded colored
 * background and white text at one size, then two spaces and the result text follow at another
 * size. titleTipUtils is the entry point that the view holders call. spToPixels turns both sizes
 * into pixels using the display's scaled density.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class TitleTipUtils {

    /**
     * @param textView  控件
     * @param tip       提示内容（背景）
     * @param tipBgColor  背景色
     * @param result    返回内容
     * @param tipTextSize      提示文字内容字号（sp）
     * @param resultTextSize   返回文字内容字号（sp）
     * @param radius    背景圆角弧度
     * @return void
     * @Description: 标题提示文本工具类
     */
    public static void titleTipUtils(Context context, TextView textView, String tip, int tipBgColor, String result, float tipTextSize, int resultTextSize, int radius) {
        // Two spaces separate the badge from the result. For example, tip "主播" and result "hi"
        // give "主播  hi", and the tip spans cover 0–2.
        SpannableStringBuilder builder = new SpannableStringBuilder(tip+"  "+result);

        //对提示内容进行操作
        RadiusBackgroundSpan_ span = new RadiusBackgroundSpan_(tipBgColor, context.getResources().getColor(R.color.white), radius, (int) spToPixels(context, resultTextSize));
        // The background span receives the badge color, the white color resource, the radius, and
        // the result text size converted to pixels.
        builder.setSpan(span, 0, (tip).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The tip's own size is applied over the same range as the background, 0 to the end of the
        // tip.
        AbsoluteSizeSpan span02 = new AbsoluteSizeSpan((int) spToPixels(context, tipTextSize));
        builder.setSpan(span02, 0, tip.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        //对返回内容进行操作
        AbsoluteSizeSpan span03 = new AbsoluteSizeSpan((int) spToPixels(context, resultTextSize));
        // Starts right at the end of the tip, so the two separator spaces take the result size.
        // Because both size spans are inclusive, text inserted at the boundary would be covered by
        // both.
        builder.setSpan(span03, (tip).length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(builder);
        textView.setText(spannable);
    }


    public static float spToPixels(Context context, float sp) {
        // For example, 15 sp at a scaled density of 2.0 gives 30 px. Callers truncate the result
        // with an (int) cast.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
