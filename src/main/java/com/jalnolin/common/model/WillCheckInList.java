package com.jalnolin.common.model;

import java.util.List;

/**
 * The duties the user still has to check in for; without duties, type tells the plain check-in
 * that comes next (1 check on, 2 check off).
 */
public class WillCheckInList {

    public int type;
    public List<ScheduleCheck> scheduleChecks;
}
