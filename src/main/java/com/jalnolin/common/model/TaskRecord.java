/*
 * Records one update to a task. T is the type of task_id, and check_in holds a TourCheck.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class TaskRecord<T> implements Serializable{

    public String update_date;
    public String update_code_hidden;
    public String update_username;
    public String remark;
    public int work_order;
    public TourCheck check_in;
    public T task_id;
    public String phone;
    public int update_user;
    public int check_point;
    public int update_code;
}
