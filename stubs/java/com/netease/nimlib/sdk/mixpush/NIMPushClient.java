// Stand-in for NIMPushClient of the NetEase IM SDK (not served): there is no push channel, registration does nothing.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

public class NIMPushClient {
    public static void registerMiPush(Context context, String certificateName, String appId, String appKey) {
    }
}
