// Stand-in for ShareSDK's PlatformDb (not served): the stored user of a platform; nobody ever signs in here, so it is empty.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
