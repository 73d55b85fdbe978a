/*
 * Reshapes the tab views inside a TabLayout's first child, the tab strip, so each tab gets equal
 * width and the given side margins.
 */
package com.jaydenxiao.common.commonutils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Narrows a TabLayout's indicator by giving every tab equal width and side margins.
 */
public class TableLayoutUtils {

    public static void setIndicator(TabLayout tabs, int leftPx, int rightPx) {
        // Returns without change when the layout has no strip yet.
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among the tabs, and the margins are in
            // pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
