/*
 * Package-private type annotation kept in class files only; its modules array lists names and is
 * empty unless one is given.
 */
package com.growingio.sdk.annotation.compiler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于Java模块的索引
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
@interface Index {
    String[] modules() default {};
}
