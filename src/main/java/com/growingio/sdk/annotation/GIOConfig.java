package com.growingio.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识Tracker配置接口以及Tracker接口的具体类
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface GIOConfig {
  /**
   * Tracker插件的参数配置接口
   *
   * @return Class
   */
  Class<?> config();

  /**
   * 实现config()的具体Tracker类
   *
   * @return Class
   */
  Class<?> tracker();
}
