package com.jalnolin.common.model;

import java.util.List;

/**
 * An inspection plan: its route, the team and users (comma list of ids) who go, the days they go (seconds) and its
 * status.
 */
public class InspectionPlan {

    public int id;
    public int company;
    public int route;
    public int proc_team;
    public String proc_user;
    public List<Integer> proc_date;
    public int status;
    public int create_user;
    public int create_date;

    public enum Status {
        CREATE_PLAN(0);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
