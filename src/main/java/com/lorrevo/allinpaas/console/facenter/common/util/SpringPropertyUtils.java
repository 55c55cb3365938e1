/*
 * Lets static code read Spring settings. Spring hands the Environment to this bean, which keeps it
 * in a static field for getProperty.
 */
package com.lorrevo.allinpaas.console.facenter.common.util;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 读取程序配置项
 */
@Component
public class SpringPropertyUtils implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment env) {
        environment = env;
    }

    /** the setting's value, or null where it is not set */
    public static String getProperty(String key) {
        // Before Spring has set up this bean, calls return null rather than fail.
        return environment == null ? null : environment.getProperty(key);
    }
}
