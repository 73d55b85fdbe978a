// Stand-in for the uuzuche zxing library's setup class (not served): there is no camera scanner here, so it does nothing.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
