package com.jalnolin.common.model;

/**
 * A check-in at the start (ischeck_on 1) or the end (2) of the duty schedule_id.
 */
public class UpdateScheduleCheckIn {

    public long schedule_id;
    public int ymd;
    public int ischeck_on;
    public TourChecKInAdd check_in;

    public UpdateScheduleCheckIn(ScheduleCheck scheduleCheck) {
        this.schedule_id = scheduleCheck.id;
        this.ymd = scheduleCheck.ymd;
    }
}
