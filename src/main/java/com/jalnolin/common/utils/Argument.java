/*
 * Qualifier kept at runtime whose value string tells apart injected page arguments that share a
 * type.
 */
package com.jalnolin.common.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 区分按名称注入的页面参数
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Argument {
    String value();
}
