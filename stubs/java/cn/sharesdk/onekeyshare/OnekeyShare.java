// Stand-in for ShareSDK's OnekeyShare (not served): sharing can't be had here, so show() answers the callback's onError (on the main thread) with "not available", never onComplete; the content is not kept; with no callback it does nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private String platform;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final PlatformActionListener l = callback;
        if (l == null) {
            return;
        }
        final Platform p = platform == null ? null : ShareSDK.getPlatform(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(p, Platform.ACTION_SHARE, new Throwable("Sharing is not available here"));
            }
        });
    }
}
