// Stand-in for ShareSDK's entry class (not served): init does nothing; platforms are looked up by name (QQ, Wechat, WechatMoments).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    /** A new platform of that name, or null for a name it doesn't know. */
    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }
}
