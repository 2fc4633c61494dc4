package com.jalnolin.common.model;

import java.util.List;

public class PowerPoint {

    public List<Breaker> breaker;
    public String circuit_name;
}
