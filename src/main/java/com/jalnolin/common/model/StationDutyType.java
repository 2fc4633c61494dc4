package com.jalnolin.common.model;

public class StationDutyType {

    public int SCHEDULING;
}
