package com.jalnolin.common.model;

import java.util.List;

/**
 * One day of the inspection calendar: its time (seconds), day of month, and how many stations its plans hold and
 * have had inspected.
 */
public class InspectCalender {
    public int dayIndex;
    public int dayTime;
    public int totalStationCount;
    public int inspectedStationCount;
    public List<InspectCalenderChild> plans;
}
