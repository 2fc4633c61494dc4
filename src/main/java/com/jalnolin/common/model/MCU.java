package com.jalnolin.common.model;

public class MCU {

    public long id;
    public String name;
}
