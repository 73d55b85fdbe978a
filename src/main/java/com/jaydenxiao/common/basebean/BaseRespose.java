package com.jaydenxiao.common.basebean;

import java.io.Serializable;

/**
 * Common server answer of the vendored ApiService calls: a code, a message and the data.
 */
public class BaseRespose<T> implements Serializable {
    public String code;
    public String msg;
    public T data;
}
