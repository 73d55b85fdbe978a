/*
 * Returns the API base address: the test server when ServerConfig.testServer() is true, otherwise
 * the production server.
 */
package cn.ixvoza.letmumsmile.ui.live;

/**
 * App配置参数
 */
public class DemoServers {
    private static final String API_SERVER = "https://app.netease.im/appdemo";
    private static final String API_SERVER_TEST = "http://223.252.220.238:8080/appdemo";

    public static final String apiServer() {
        return ServerConfig.testServer() ? API_SERVER_TEST : API_SERVER;
    }
}
