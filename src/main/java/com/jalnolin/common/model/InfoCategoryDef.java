/*
 * Links an info category id to an info type id and a digstat id.
 */
package com.jalnolin.common.model;

public class InfoCategoryDef {

    public long digstat_id;
    public long info_category_def_id;
    public long info_type_def_id;
}
