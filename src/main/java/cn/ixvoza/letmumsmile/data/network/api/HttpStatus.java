/*
 * Result codes kept as int constants: 0 means success, and the server, parameter and token-expiry
 * errors use 9000 to 9002.
 */
package cn.ixvoza.letmumsmile.data.network.api;

public class HttpStatus {
    /**
     * 成功
     */
    public static final int OK = 0;

    /**
     * 服务器异常
     */
    public static final int SERVICE_ERROR = 9000;

    /**
     * 请求参数错误
     */
    public static final int PARMS_ERROR = 9001;

    /**
     * token过期
     */
    public static final int TOKEN_INVAIN = 9002;

}
