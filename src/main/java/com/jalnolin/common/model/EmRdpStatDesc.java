/*
 * Plain data record: an id, a digital value and its description.
 */
package com.jalnolin.common.model;

public class EmRdpStatDesc {

    public int dig_val;
    public String digval_desc;
    public int id;
}
