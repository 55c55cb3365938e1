/*
 * Runtime-retained field annotation holding one descriptive string, empty by default, that
 * reflection can read from the field.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldDesc {
	String value() default "";
}
