/*
 * Holds a defect as flat public fields: the object and station it concerns, its level, part, info
 * and status, who found, registered and handled it with their times, and a linked work order and
 * document. As a Task and Serializable, it passes wherever a Task is expected and serializes with
 * all fields.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

/**
 * 缺陷
 */
public class Defect implements Task, Serializable {

    public long id;
    public long obj_id;
    public long obj_type;
    public String obj_name;
    public long station;
    public String station_name;
    public long company;
    public long level;
    public long part;
    public int info;
    public String more_info;
    public String photos;
    public int status;
    public long source;
    public long find_date;
    public int find_user;
    public String find_username;
    public long reg_date;
    public int reg_user;
    public String reg_username;
    public long work_order;
    public int overdue;
    public long proc_team;
    public String proc_teamname;
    public long proc_user;
    public String proc_username;
    public long proc_start_date;
    public long proc_end_date;
    public String proc_option;
    public String more_option;
    public String doc_name;
    public String doc_url;
}
