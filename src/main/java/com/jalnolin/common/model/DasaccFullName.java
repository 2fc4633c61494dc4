/*
 * Holds one combined name string, exposed through getCombineName().
 */
package com.jalnolin.common.model;

public class DasaccFullName {

    public String combineName;

    public String getCombineName() {
        return combineName;
    }
}
