package cn.ixvoza.letmumsmile.ui.live;

/**
 * Which IM demo server the live side talks to: the test one only when the system property
 * "live.testServer" is "true".
 */
public class ServerConfig {

    public static boolean testServer() {
        return Boolean.getBoolean("live.testServer");
    }
}
