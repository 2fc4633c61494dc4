/*
 * Holds the core fields of a station inspection record: ids, status, start and end dates, work
 * content, documents, photos, defects, and the processing team and user.
 */
package com.jalnolin.common.model;

public class InspectionStationRecord {

    /**
     * Codes for status: not started, in progress and finished.
     */
    public static class Status {
        public static final int NOT_START = 0;
        public static final int INSPECTIONG = 1;
        public static final int FINISH_INSPECTION = 2;
    }

    public long id;
    public long station;
    public int status;
    public long start_date;
    public long end_date;
    public String work_content;
    public long create_user;
    public long create_date;
    public String doc_url;
    public String doc_name;
    public String check_points;
    public String photos;
    public String defects;
    public int check_id;
    public int proc_team;
    public String proc_teamname;
    public String proc_user;
    public String proc_username;

}
