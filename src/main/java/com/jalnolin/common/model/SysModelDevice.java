/*
 * Holds a model device's id, name, workspace and station.
 */
package com.jalnolin.common.model;

public class SysModelDevice {
    public long id;
    public String name;
    public int workspace;
    public int station;
}
