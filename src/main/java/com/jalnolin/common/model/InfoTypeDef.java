/*
 * Pairs an info type id with its type name.
 */
package com.jalnolin.common.model;

public class InfoTypeDef {

    public int info_type_def_id;
    public String infotypename;
}
