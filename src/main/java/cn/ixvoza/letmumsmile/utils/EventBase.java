package cn.ixvoza.letmumsmile.utils;

/**
 * @ClassName: EventBase
 * @Description: 定义本地事件的注解类
 *
 */

public @interface EventBase {

    //set 方法
    String listenerSetter();

    //监听
    Class<?> listenerType();

    //回调方法
    String callBackMethod();
}
