package com.jaydenxiao.common.commonutils;

import com.jaydenxiao.common.baseapp.BaseApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Generic helpers: an instance of a class's i-th type argument, and app strings by id.
 */
public class TUtil {

    /**
     * Creates the i-th type argument given to the nearest parameterized superclass of o's class, or
     * null when that class is raw, the argument is not a concrete class, or it cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) t).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[i]).newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }

    public static String getString(int resId) {
        return BaseApplication.getAppResources().getString(resId);
    }
}
