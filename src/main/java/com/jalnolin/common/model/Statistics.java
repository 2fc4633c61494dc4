/*
 * Holds check, defect and event numbers under a name, plus a count that starts at 0 rather than
 * null.
 */
package com.jalnolin.common.model;

public class Statistics {

    public int check_num;
    public int defect_num;
    public int event_num;
    public String name;
    public Integer count = 0;

    public Integer getCount() {
        return count;
    }
}
