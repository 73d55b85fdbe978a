/*
 * Integer codes identifying which server address ApiConstants.getHost should return.
 */
package com.jaydenxiao.common.api;

/**
 * Description:服务地址标识
 * <br/>
 */
public class HostType {

    public static final int ONLINE_HOST=1;
    public static final int TEST_HOST=2;

    public static final int WEIMA_TEST=16;
    /**
     * 地址类型数量
     */
    public static final int TYPE_COUNT =2;


}
