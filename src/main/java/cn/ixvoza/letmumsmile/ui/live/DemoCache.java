package cn.ixvoza.letmumsmile.ui.live;

import android.content.Context;

/**
 * Process-wide state of the live (IM) side: the application context and the signed-in IM account.
 */
public class DemoCache {
    private static Context context;
    private static String account;
    private static String vodtoken;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /** The video-on-demand token of this session, or null when none was issued. */
    public static String getVodtoken() {
        return vodtoken;
    }
}
