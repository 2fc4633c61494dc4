/*
 * Annotation on a type, kept at run time so reflection can read the table name stored in value.
 */
package com.jalnolin.common.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务器上对应的表名; 没有时用 ORMLite 的本地表名
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RemoteTable {
    String value();
}
