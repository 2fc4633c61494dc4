package com.jalnolin.common.model;

public class ParcelableDevice {

    public long id;
    public String name;
    public int type;
}
