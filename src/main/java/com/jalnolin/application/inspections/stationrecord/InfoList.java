package com.jalnolin.application.inspections.stationrecord;

/**
 * One titled line of the record's station or work information.
 */
public class InfoList {
    public String title;
    public String desc;

    public InfoList(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
