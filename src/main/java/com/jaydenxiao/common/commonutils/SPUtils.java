/*
 * Stores and reads int values in one private preferences file: reading an absent key returns 0,
 * and writes use apply, so they are saved in the background.
 */
package com.jaydenxiao.common.commonutils;

import android.content.Context;

/**
 * Small values kept in the app's shared preferences.
 */
public class SPUtils {
    private static final String FILE_NAME = "common_sp";

    public static void setSharedIntData(Context context, String key, int value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }
}
