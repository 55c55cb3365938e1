/*
 * Runtime-retained method annotation, readable by reflection, that tags a method with a log action
 * and optional description and id strings; every element has a default, so a bare @DevLog is
 * valid.
 */
package com.lorrevo.allinpaas.console.dmcenter.common.annotations;

import com.lorrevo.allinpaas.console.dmcenter.common.enums.LogAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DevLog {
    LogAction action() default LogAction.Other;

    String desc() default "";

    String projectId() default "";

    String objectId() default "";

    String appId() default "";

    String srvModelId() default "";
}
