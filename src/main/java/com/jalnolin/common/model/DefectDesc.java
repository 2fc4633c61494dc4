/*
 * A DialogItem whose no-arg constructor starts with id 0, null name.
 */
package com.jalnolin.common.model;

public class DefectDesc extends DialogItem {

    public DefectDesc() {
        super(0, null);
    }
}
