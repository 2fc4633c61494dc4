/*
 * One entry of a plan's change log: the updater's name, phone and update date as text.
 */
package com.jalnolin.common.model;

public class InspectionPlanRecord {

    public String phone;
    public String update_date;
    public String update_username;
}
