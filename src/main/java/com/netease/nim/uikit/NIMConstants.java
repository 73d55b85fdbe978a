/*
 * Holds fixed string keys and a path for the chat module, plus two mutable static fields for the
 * current user's nickname and avatar.
 */
package com.netease.nim.uikit;

public class NIMConstants {
    public static final String EXTRACT_PATH = "/letmumsmile/nim";

    public static final String LOAD_SUCCESS = "load_success";

    public static final String NIM_ID_TO_WHO = "NIM_ID_TO_WHO";                // 私聊对象的id

    public static final String ORDER_STATUS = "order_status";                  // 订单状态

    public static final String ORDER_CODE = "ORDER_CODE";                      // 订单code

    /**
     * Not final, so any code can reassign these; each is an empty string until then.
     */
    public static String USER_NICK_NAME = "";

    public static String USER_AVATOR = "";

}
