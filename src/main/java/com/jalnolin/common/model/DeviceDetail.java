/*
 * Holds a device's object id, name, type, station, station name, subtype and type name as public
 * fields, each followed by a getter that returns it unchanged, so the fields can be read directly
 * or through the getters.
 */
package com.jalnolin.common.model;

public class DeviceDetail {

    public long obj_id;

    public long getObj_id() {
        return obj_id;
    }
    public String obj_name;

    public String getObj_name() {
        return obj_name;
    }
    public int obj_type;

    public int getObj_type() {
        return obj_type;
    }
    public long station;

    public long getStation() {
        return station;
    }
    public String station_name;

    public String getStation_name() {
        return station_name;
    }
    public long subtype;

    public long getSubtype() {
        return subtype;
    }
    public String type_name;

    public String getType_name() {
        return type_name;
    }
}
