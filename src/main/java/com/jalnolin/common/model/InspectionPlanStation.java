/*
 * A plan's station with its record id and status, usable as a Task; the copy constructor
 * duplicates all three fields.
 */
package com.jalnolin.common.model;

public class InspectionPlanStation implements Task {

    public long record_id;
    public long station;
    public int status;

    public InspectionPlanStation() {
    }

    public InspectionPlanStation(InspectionPlanStation other) {
        record_id = other.record_id;
        station = other.station;
        status = other.status;
    }
}
