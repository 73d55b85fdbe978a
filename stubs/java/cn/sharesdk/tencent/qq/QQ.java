// Stand-in for ShareSDK's QQ platform (not served): signs in the user set for "qq" (see Platform); the user id and name are read from getDb().
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
