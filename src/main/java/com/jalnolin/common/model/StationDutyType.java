package com.jalnolin.common.model;

/**
 * Which stations of a team a station picker offers; its value travels as an int extra.
 */
public enum StationDutyType {
    SCHEDULING(1);

    private final int value;

    StationDutyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
