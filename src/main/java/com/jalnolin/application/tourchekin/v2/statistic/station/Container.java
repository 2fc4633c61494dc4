package com.jalnolin.application.tourchekin.v2.statistic.station;

import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TourCheckDay;

import java.util.List;

/**
 * The state of the station statistic tab: the chosen station and month (start and end in epoch
 * seconds), the station's check-in days and their count, and the month's calendar cells
 * (dateNumberList; the cells before lastPosition and after nextPostion belong to the months
 * around it).
 */
public class Container {
    public long company;
    public Station station;
    public long start;
    public long end;
    public List tourCheckInList;
    public List<TourCheckDay> checkDateList;
    public int count;
    public List<Integer> dateNumberList;
    public int lastPosition;
    public int nextPostion;
    public String[] headArray;
}
