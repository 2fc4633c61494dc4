package com.jalnolin.common.model;

public class ElecTestRecord {

    public long work_order;
}
