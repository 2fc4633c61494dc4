/*
 * Extends Defect with text fields ready to show and a list of DefectRecord entries; the copy
 * constructor fills every Defect field from another instance and leaves the display strings and
 * records null for a caller to set.
 */
package com.jalnolin.common.model;

import java.util.List;

public class DefectBean extends Defect {

    public String contentText;
    public String findDateDisplay;
    public String findTimeDisplay;
    public String infoDisplay;
    public String levelDisplay;
    public String objTypeDisplay;
    public String partDisplay;
    public List<DefectRecord> records;

    public DefectBean() {
    }

    /**
     * 以缺陷的数据生成显示项
     */
    public DefectBean(Defect defect) {
        // Copies each Defect field one by one, so a field added to Defect must also be added here
        // or copies lose it; a null argument throws NullPointerException.
        id = defect.id;
        obj_id = defect.obj_id;
        obj_type = defect.obj_type;
        obj_name = defect.obj_name;
        station = defect.station;
        station_name = defect.station_name;
        company = defect.company;
        level = defect.level;
        part = defect.part;
        info = defect.info;
        more_info = defect.more_info;
        photos = defect.photos;
        status = defect.status;
        source = defect.source;
        find_date = defect.find_date;
        find_user = defect.find_user;
        find_username = defect.find_username;
        reg_date = defect.reg_date;
        reg_user = defect.reg_user;
        reg_username = defect.reg_username;
        work_order = defect.work_order;
        overdue = defect.overdue;
        proc_team = defect.proc_team;
        proc_teamname = defect.proc_teamname;
        proc_user = defect.proc_user;
        proc_username = defect.proc_username;
        proc_start_date = defect.proc_start_date;
        proc_end_date = defect.proc_end_date;
        proc_option = defect.proc_option;
        more_option = defect.more_option;
        doc_name = defect.doc_name;
        doc_url = defect.doc_url;
    }
    /**
     * Declared after the constructor, yet as instance fields these stay null after either
     * constructor until a caller sets them.
     */
    public String regDateDisplay;
    public String regTimeDisplay;
    public String sourceDisplay;
}
