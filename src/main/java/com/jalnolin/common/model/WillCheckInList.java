package com.jalnolin.common.model;

import java.util.List;

/**
 * The user's check-in state of the day: the scheduled check-ins when the user has any, else the type of the next
 * check-in (1 check on, 2 check off).
 */
public class WillCheckInList {
    public List<ScheduleCheck> scheduleChecks;
    public int type;
}
