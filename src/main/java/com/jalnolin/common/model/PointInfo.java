/*
 * A measurement point with its name, unit, ratio and the ids of its measure, object and workspace;
 * only the ratio has a getter.
 */
package com.jalnolin.common.model;

public class PointInfo {

    public long measure;
    public String name;
    public long objid;
    public int objtype;
    public double ratio;
    public long rdpid;
    public int sfreq;
    public String unit;
    public long workspace;

    public double getRatio() {
        return ratio;
    }
}
