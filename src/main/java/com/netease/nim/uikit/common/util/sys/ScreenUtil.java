/*
 * Converts dp to pixels using the system screen density.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Screen density conversions.
 */
public class ScreenUtil {
    public static int dip2px(float dipValue) {
        float px = dipValue * Resources.getSystem().getDisplayMetrics().density;
        // Rounds half away from zero: 1.5 px gives 2, and -1.5 gives -2.
        return (int) (px + (px >= 0 ? 0.5f : -0.5f));
    }
}
