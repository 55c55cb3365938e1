/*
 * Stand-in for the maker's framework class SpringContextUtils (com.lorrevo.sdk): beans looked up
 * from the running application context; null where there is no such bean.
 */
package com.lorrevo.sdk.beans.core.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SpringContextUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    public static <T> T getBean(Class<T> type) {
        if (applicationContext == null) {
            return null;
        }
        return applicationContext.getBeanProvider(type).getIfAvailable();
    }
}
