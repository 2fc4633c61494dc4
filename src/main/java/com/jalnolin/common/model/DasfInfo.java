/*
 * Plain data record: id, name, category and unit ids, and sfreq.
 */
package com.jalnolin.common.model;

public class DasfInfo {

    public long dasf_info_id;
    public String dasfname;
    public int info_category_def_id;
    public int sfreq;
    public int unit_dimension_def_id;
}
