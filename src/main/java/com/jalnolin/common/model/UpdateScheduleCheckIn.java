package com.jalnolin.common.model;

/**
 * The check on (ischeck_on 1) or check off (2) of a scheduled check-in, with the check-in made at its station.
 */
public class UpdateScheduleCheckIn {
    public long id;
    public TourChecKInAdd check_in;
    public int ischeck_on;

    public UpdateScheduleCheckIn(ScheduleCheck scheduleCheck) {
        this.id = scheduleCheck.id;
    }
}
