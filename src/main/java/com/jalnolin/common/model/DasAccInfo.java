/*
 * Plain data record: name, id, category and unit ids, and sfreq.
 */
package com.jalnolin.common.model;

public class DasAccInfo {

    public String accname;
    public long id;
    public long info_category_def_id;
    public int sfreq;
    public int unit_dimension_def_id;
}
