package com.jaydenxiao.common.commonutils;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * dp to pixel conversion for the current screen.
 */
public class DisplayUtil {
    public static int dip2px(float dipValue) {
        float scale = BaseApplication.getAppResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
