/*
 * A method annotation listing view ids. Its EventBase meta-annotation records binding through
 * setOnClickListener with a View.OnClickListener and its onClick callback.
 */
package cn.ixvoza.letmumsmile.utils;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName: OnClick
 * @Description: 标注View的OnClick事件的注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@EventBase(listenerSetter = "setOnClickListener", listenerType = View.OnClickListener.class, callBackMethod = "onClick")
public @interface OnClick {
    int[] value();
}
