/*
 * A DialogItem whose no-arg constructor starts with id 0, null name.
 */
package com.jalnolin.common.model;

public class Device_part extends DialogItem {

    public Device_part() {
        super(0, null);
    }
}
