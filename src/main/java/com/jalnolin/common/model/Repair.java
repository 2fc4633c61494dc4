/*
 * Carries one repair request as public fields: the station and object concerned, reporter
 * contacts, the linked work order and task, a rating and a status. It is usable as a Task and is
 * Java-serializable.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class Repair implements Task, Serializable {
    public long id;
    public String code;
    public long station;
    public String station_name;
    public int obj_type;
    public long obj_id;
    public String obj_name;
    public String content;
    public String phone;
    public String wx_user;
    public String create_user;
    public String contact;
    public long company;
    public long work_order;
    public long task_id;
    public float rate;
    public String create_time;

    public int task_type;
    public int status;
    public String photos;


}
