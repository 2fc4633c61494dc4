/*
 * Plain data record with an id, a pname and a value.
 */
package com.jalnolin.common.model;

public class Breaker {

    public int id;
    public String pname;
    public double value;
}
