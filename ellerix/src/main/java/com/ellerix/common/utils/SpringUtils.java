/*
 * Holds the running ApplicationContext in a static field set by Spring through
 * setApplicationContext, so static code can fetch beans by type.
 */
package com.ellerix.common.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Static access to the beans of the running application context.
 */
@Component
public class SpringUtils implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    /**
     * Works only after Spring has created this component; before that, context is null.
     */
    public static <T> T getBean(Class<T> clazz) {
        return context.getBean(clazz);
    }
}
