/*
 * Holds two public, non-final static host address strings that callers can reassign.
 */
package com.netease.nim.uikit.common;

public class Contants {

    public static String SERVICE_HOST = "http://api.service.example/";

    public static String SERVER_H5_FRONT = "http://www.h5front.example";
}
