/*
 * Member-less marker for fields, methods and parameters. SOURCE retention keeps it out of class
 * files and runtime reflection.
 */
package com.cydetec.foreman.bean.reserve.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface FailReasonType {
}
