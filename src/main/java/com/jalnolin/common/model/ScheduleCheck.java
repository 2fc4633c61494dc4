package com.jalnolin.common.model;

public class ScheduleCheck {

    public int check_off;
    public int check_on;
    public String station_name;
    public int distance;

    public int getDistance() {
        return distance;
    }
}
