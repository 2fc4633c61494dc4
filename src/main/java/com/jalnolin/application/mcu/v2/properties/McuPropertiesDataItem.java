package com.jalnolin.application.mcu.v2.properties;

/**
 * One row of the MCU parameter list: a group header or a title with its value.
 */
public class McuPropertiesDataItem {

    public enum Type {
        TYPE_DATA_GROUP,
        TYPE_DATA_ITEM
    }

    public final Type type;
    public final String title;
    public final String value;

    public McuPropertiesDataItem(Type type, String title, String value) {
        this.type = type;
        this.title = title;
        this.value = value;
    }
}
