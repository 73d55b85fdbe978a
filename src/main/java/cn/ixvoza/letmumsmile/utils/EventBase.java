package cn.ixvoza.letmumsmile.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @ClassName: EventBase
 * @Description: 定义本地事件的注解类
 *
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBase {

    //set 方法
    String listenerSetter();

    //监听
    Class<?> listenerType();

    //回调方法
    String callBackMethod();
}
