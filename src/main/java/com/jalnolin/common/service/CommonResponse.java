/*
 * Server response envelope; isSuccess treats either the success flag or a zero code as success.
 */
package com.jalnolin.common.service;

public class CommonResponse<T> {
    public boolean success = false;
    public int code = -1;
    public T data;
    public int errcode;
    public String msg;
    public long handle;

    public boolean isSuccess() {
        return success || code == 0;
    }
}
