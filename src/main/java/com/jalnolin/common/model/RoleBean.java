package com.jalnolin.common.model;

public class RoleBean {

    public long id;
    public String name;
}
