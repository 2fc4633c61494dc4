/*
 * Identifies one device in a substation inspection by its type, name and order. deviceType starts
 * at -1 until it is set.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class InspectionDevice implements Serializable, Cloneable {

    public InspectionDevice() {
    }

    /**
     * Copies substationId, deviceId, deviceType, deviceName and order. clone() uses this rather than
     * Object.clone().
     */
    public InspectionDevice(InspectionDevice d) {
        this.substationId = d.substationId;
        this.deviceId = d.deviceId;
        this.deviceType = d.deviceType;
        this.deviceName = d.deviceName;
        this.order = d.order;
    }

    public long substationId;
    public long deviceId;
    public String deviceName;
    public int deviceType = -1;
    public int order;

    @Override
    public InspectionDevice clone() throws CloneNotSupportedException {
        // Copies through the copy constructor, so the checked exception is declared but not thrown
        // here.
        return new InspectionDevice(this);
    }
}
