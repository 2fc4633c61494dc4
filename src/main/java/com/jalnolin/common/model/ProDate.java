package com.jalnolin.common.model;

/**
 * A day (seconds) chosen for a work order of an inspection plan.
 */
public class ProDate {
    public int plan;
    public int proc_date;

    public ProDate(int plan, int procDate) {
        this.plan = plan;
        this.proc_date = procDate;
    }
}
