package com.jalnolin.common.model;

public class InspectionPlanDate {

    public int plan;
}
