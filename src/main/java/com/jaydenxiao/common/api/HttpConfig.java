package com.jaydenxiao.common.api;

/**
 * Description:配置
 * <br/>
 */
public class HttpConfig {

    /**
     * 输出http请求相关log
     */
    public static boolean PRINT_HTTP_LOG=true;

}
