/*
 * Shows text through one shared Toast that is created on first use with the app's main context and
 * afterwards reused by replacing its text.
 */
package cn.ixvoza.letmumsmile.utils;

import android.widget.Toast;

import cn.ixvoza.letmumsmile.MvpApp;

/**
 * des:吐司类
 */
public class ToastUtil {
    private static Toast toast;
    private ToastUtil() {

    }

    public static void showToast(String text ){

        // Text longer than 15 characters gets LENGTH_LONG, so 16 characters show long and 15 show
        // short. The duration is only passed when the toast is first created; later calls only
        // change the text.
        int duration = text.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (toast == null){
            synchronized (ToastUtil.class){
                if (toast == null){
                    toast = Toast.makeText(MvpApp.getMainContext(),text,duration);
                }
            }
        }else {
            toast.setText(text);
        }
        toast.show();
    }
}
