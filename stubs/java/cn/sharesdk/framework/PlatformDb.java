// Stand-in for ShareSDK's PlatformDb (not served): the signed-in user of a platform, from System properties stub.signin.<platform>.id and .name (platform "wechat" or "qq"); empty (null) when they are not set.
package cn.sharesdk.framework;

import java.util.Locale;

public class PlatformDb {
    private final String setting;

    PlatformDb(String platform) {
        setting = "stub.signin." + platform.toLowerCase(Locale.ROOT);
    }

    public String getUserId() {
        return System.getProperty(setting + ".id");
    }

    public String getUserName() {
        return System.getProperty(setting + ".name");
    }

    public String getUserIcon() {
        return null;
    }
}
