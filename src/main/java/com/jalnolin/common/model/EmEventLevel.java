/*
 * Plain data record pairing an id with an int event level.
 */
package com.jalnolin.common.model;

public class EmEventLevel {

    public int evtlevel;
    public int id;
}
