/*
 * Marks a method with a minimum click interval in milliseconds; it is kept in class files but is
 * invisible to runtime reflection.
 */
package com.zenratix.utils.clickUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防连点间隔（毫秒）
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SingleClick {
    long value();
}
