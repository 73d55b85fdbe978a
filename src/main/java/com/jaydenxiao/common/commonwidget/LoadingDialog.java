/*
 * Builds a loading panel in code, with no layout file: a dark rounded box holding a spinner and
 * the message. It then shows the panel in a dialog over the given activity. One static field holds
 * the dialog. Showing cancels any earlier dialog first, and cancelling clears the field, so the
 * next show starts fresh.
 */
package com.jaydenxiao.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One app-wide loading dialog: a spinner with a message, shown over an activity until cancelled.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // Cancels the dialog from an earlier call first; otherwise the old dialog would stay on
        // screen with nothing left to close it.
        cancelDialogForLoading();
        float density = context.getResources().getDisplayMetrics().density;
        // This is 16 dp in pixels. At density 2.0 it is 32 px, and the text gets half of that (16
        // px) as space above it.
        int pad = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);

        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Makes the window's own background transparent, so only the rounded panel shows around
        // the content.
        if (mLoadingDialog.getWindow() != null) {
            mLoadingDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.cancel();
            } catch (Exception ignored) {
                // the activity may already be gone
            }
            // Cleared even when cancel threw, so the next call does not try to cancel a dead
            // dialog again.
            mLoadingDialog = null;
        }
    }
}
