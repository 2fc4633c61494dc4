/*
 * Checked exception carrying only a message; callers must declare or catch it.
 */
package com.jalnolin.common.exceptions;

/**
 * 类上的注解不符合要求
 */
public class IllegalAnnotationException extends Exception {

    public IllegalAnnotationException(String message) {
        super(message);
    }
}
