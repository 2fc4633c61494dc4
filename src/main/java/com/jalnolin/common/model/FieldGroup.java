/*
 * A numbered, named group of field definitions, each value readable through a public field or its
 * getter.
 */
package com.jalnolin.common.model;

import java.util.List;

public class FieldGroup {

    public List<FieldInfo> data;

    public List<FieldInfo> getData() {
        return data;
    }
    public int id;

    public int getId() {
        return id;
    }
    public String name;

    public String getName() {
        return name;
    }
}
