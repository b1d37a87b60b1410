package com.zenratix.utils.isLoginUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要登录才执行：由 IsLoginAspect 织入
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface IsLogin {
}
