/*
 * Marker annotation with no members for fields, methods and parameters; with source retention the
 * compiler drops it, so reflection never sees it.
 */
package com.cydetec.foreman.javaBean.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface DisplayMode {
}
