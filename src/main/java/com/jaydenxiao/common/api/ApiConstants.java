/*
 * Holds the base addresses of the online and test servers and maps a HostType code to one of them.
 */
package com.jaydenxiao.common.api;

/**
 * Description:接口地址
 * <br/>
 */
public class ApiConstants {

    /**
     * 在线接口地址
     */
    public static final String ONLINE_HOST="";

    /**
     * 测试接口地址
     */
    public static final String TEST_HOST="http://test-api.example/";

    public static final String WEIMA_TEST="http://192.168.0.103:6002";

    /**
     * 设置接口地址
     * @param hostType
     */
    public static String getHost(int hostType){
        String host="";;
        // Codes other than HostType.ONLINE_HOST and TEST_HOST match no case, so host keeps its
        // initial value.
        switch (hostType){
            case HostType.ONLINE_HOST:
                host= ONLINE_HOST;
                break;
            case HostType.TEST_HOST:
                host= TEST_HOST;
                break;

        }
        return host;
    }
}
