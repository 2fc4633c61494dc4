/*
 * Describes one field: its name, description, default value with its display text, an edit rule, a
 * function string and a visibility flag, each held in a public field with a matching getter.
 */
package com.jalnolin.common.model;

public class FieldInfo {

    public String defaultValDesc;

    public String getDefaultValDesc() {
        return defaultValDesc;
    }
    public String defaultValue;

    public String getDefaultValue() {
        return defaultValue;
    }
    public String descr;

    public String getDescr() {
        return descr;
    }
    public int editRule;

    public int getEditRule() {
        return editRule;
    }
    public String funcStr;

    public String getFuncStr() {
        return funcStr;
    }
    public int id;

    public int getId() {
        return id;
    }
    public String name;

    public String getName() {
        return name;
    }
    public int visible;

    public int getVisible() {
        return visible;
    }
}
