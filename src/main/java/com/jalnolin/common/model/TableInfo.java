/*
 * A named table made of a list of field groups, with getters for the name and the groups.
 */
package com.jalnolin.common.model;

import java.util.List;

public class TableInfo {

    public List<FieldGroup> data;

    public List<FieldGroup> getData() {
        return data;
    }
    public String name;

    public String getName() {
        return name;
    }
}
