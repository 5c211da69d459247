/*
 * Gives code outside Spring static access to beans. When Spring creates this component it calls
 * setApplicationContext, which stores the context in a static field that both getBean methods
 * read.
 */
package com.zenbeto.phoenix.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有运行中的 Spring 容器, 供静态方法取 bean. 没有该名字的 bean 时返回 null.
 */
@Component
public class SpringBeanUtils implements ApplicationContextAware {

    /**
     * This is null until Spring has created the component, so a getBean call before that throws
     * NullPointerException.
     */
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static Object getBean(String name) {
        return context.containsBean(name) ? context.getBean(name) : null;
    }

    public static <T> T getBean(String name, Class<T> type) {
        // containsBean only turns a missing name into null. A bean that exists with another type
        // still makes getBean throw BeanNotOfRequiredTypeException.
        return context.containsBean(name) ? context.getBean(name, type) : null;
    }
}
