package com.jalnolin.common.model;

/**
 * A node of a permission (or pushed event type) tree: pid names the parent node, 0 for a root.
 */
public class AuthPermissionEx {

    public long id;
    public long pid;
    public String name;
    public String descr;
    public boolean isChecked;
}
