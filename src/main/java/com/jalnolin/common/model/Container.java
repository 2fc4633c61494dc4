package com.jalnolin.common.model;

import java.util.List;

/**
 * A node of a station's MCU tree: a group with the MCUs under it.
 */
public class Container {

    public long id;
    public String name;
    public List<MCU> mcus;
}
