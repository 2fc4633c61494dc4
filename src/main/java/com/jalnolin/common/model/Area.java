/*
 * Plain data record of an area with id, name and pid.
 */
package com.jalnolin.common.model;

public class Area {

    public int id;
    public String name;
    public int pid;
}
