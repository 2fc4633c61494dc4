package com.jalnolin.common.model;

public class PowerPoint {

    public long breaker;
    public String circuit_name;
}
