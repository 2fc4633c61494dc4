/*
 * One choice in a dialog list, displayed by its name through toString.
 */
package com.jalnolin.common.model;

/**
 * 选择对话框中的一项
 */
public class DialogItem {

    public long id;

    public String name;

    public DialogItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public DialogItem(int id, String name) {
        // Widens the int id to long so both constructors set the same field.
        this((long) id, name);
    }

    @Override
    public String toString() {
        return name;
    }
}
