package com.jalnolin.common.model;

public class InspectionPlan {

    public static class Status {
        public static final int CREATE_PLAN = 0;
    }
}
