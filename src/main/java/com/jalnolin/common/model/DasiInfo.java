/*
 * Plain data record: id, name and category id of one entry.
 */
package com.jalnolin.common.model;

public class DasiInfo {

    public long dasi_info_id;
    public String dasiname;
    public int info_category_def_id;
}
