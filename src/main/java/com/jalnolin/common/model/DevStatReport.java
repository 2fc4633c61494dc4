/*
 * Plain data record with two int fields, switch_off and switch_on.
 */
package com.jalnolin.common.model;

public class DevStatReport {

    public int switch_off;
    public int switch_on;
}
