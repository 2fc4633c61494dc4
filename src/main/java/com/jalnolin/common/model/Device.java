package com.jalnolin.common.model;

import java.util.List;

/**
 * A node of a station's device tree: a circuit with the devices under it, or a device.
 */
public class Device {

    public long id;
    public String name;
    public int type;
    public List<Device> children;
}
