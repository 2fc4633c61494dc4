/*
 * Plain data holder: a unit dimension id, its name and a display_rate.
 */
package com.jalnolin.common.model;

public class UnitDimensionDef {

    public double display_rate;
    public int unit_dimension_def_id;
    public String unitdimensionname;
}
