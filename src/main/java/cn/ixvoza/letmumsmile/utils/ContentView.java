/*
 * Declares a class-level annotation holding one int, kept at runtime so reflection can read it.
 */
package cn.ixvoza.letmumsmile.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName: ContentView
 * @Description:  标注绑定Activity的注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    int value();
}
