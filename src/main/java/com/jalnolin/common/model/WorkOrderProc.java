/*
 * Plain data holder with id, name and plan fields.
 */
package com.jalnolin.common.model;

public class WorkOrderProc {

    public int id;
    public String name;
    public int plan;
}
