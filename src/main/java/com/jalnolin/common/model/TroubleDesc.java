/*
 * Plain data holder with id, name, obj_type and obj_type_hidden fields.
 */
package com.jalnolin.common.model;

public class TroubleDesc {

    public long id;
    public String name;
    public int obj_type;
    public String obj_type_hidden;
}
