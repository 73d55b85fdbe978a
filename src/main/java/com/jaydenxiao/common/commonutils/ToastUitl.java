package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * Short toasts over the application context; a new text replaces the one on screen.
 */
public class ToastUitl {
    private static Toast toast;

    public static void showShort(CharSequence message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
