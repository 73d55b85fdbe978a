/*
 * A method annotation listing view ids. Its EventBase meta-annotation records binding through
 * setOnLongClickListener with a View.OnLongClickListener and its onLongClick callback.
 */
package cn.ixvoza.letmumsmile.utils;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName: OnLongClick
 * @Description:标注View的OnLongClick事件的注解
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@EventBase(listenerSetter = "setOnLongClickListener", listenerType = View.OnLongClickListener.class, callBackMethod = "onLongClick")
public @interface OnLongClick {
    int[] value();
}
