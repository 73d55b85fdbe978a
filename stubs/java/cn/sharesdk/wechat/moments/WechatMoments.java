// Stand-in for ShareSDK's WeChat Moments platform (not served): used for sharing only (see OnekeyShare).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
