package cn.ixvoza.letmumsmile.utils;

/**
 * Guards buttons against a second tap that follows the first too quickly.
 */
public class CheckButtonUtils {
    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /** True when the same button was tapped less than a second ago. */
    public static synchronized boolean isFastDoubleClick(int buttonId) {
        long now = System.currentTimeMillis();
        boolean fast = buttonId == lastButtonId && now - lastClickTime < MIN_INTERVAL_MS;
        lastButtonId = buttonId;
        lastClickTime = now;
        return fast;
    }
}
