/*
 * Annotation for module types, kept in class files but not loaded at run time; gioName defaults to
 * "GrowingTracker" when left unset.
 */
package com.growingio.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface GIOModule {
    /**
     * 插件的Module的name
     *
     * @return String
     */
    String gioName() default "GrowingTracker";
}
