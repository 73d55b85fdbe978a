package com.netease.nim.uikit.common.http;

import android.content.Context;

/**
 * HTTP client of the UI kit; keeps the application context it is started with.
 */
public class NimHttpClient {
    private static NimHttpClient instance;
    private Context context;

    public static synchronized NimHttpClient getInstance() {
        if (instance == null) {
            instance = new NimHttpClient();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
