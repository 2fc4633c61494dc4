/*
 * Plain data holder of public fields: id, index, owner, roles, title and type.
 */
package com.jalnolin.common.model;

import java.util.List;

public class StructureBean {

    public long id;
    public int index;
    public long owner;
    public String roles;
    public String title;
    public int type;
}
