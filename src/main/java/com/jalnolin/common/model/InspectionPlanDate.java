package com.jalnolin.common.model;

/**
 * A day (seconds) on which a plan of a route is carried out.
 */
public class InspectionPlanDate {

    public int plan;
    public int route;
    public int date;
}
