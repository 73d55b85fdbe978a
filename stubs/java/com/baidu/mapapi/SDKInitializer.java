// Stand-in for the Baidu map SDK's initializer (not served): there is no map engine here, so it does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
