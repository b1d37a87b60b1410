/*
 * Names the permissions a method needs and the request code to use, 0 by default; the annotation
 * is readable by reflection at runtime.
 */
package com.zenratix.utils.permissionUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注方法需要的权限及申请时的 requestCode
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissonNeed {
    String[] value();

    int requestCode() default 0;
}
