/*
 * Holds one record of the lists returned by the realdata calls as plain public fields.
 * computeSupportDirectControl derives isSupportDirectControl from four counters and one flag bit,
 * and STATUS names the node values 1, 0 and -1.
 */
package com.jalnolin.common.data.realdata;

public class RealData {
    public int measclass;
    public long objid;
    public float value;
    public String name;
    public int sflag;
    public int terminal;
    public float markstamp;
    public float markvalue;
    public int measure;
    public int srctype;
    public long id;
    public int dasi_info_id;
    public int serial;
    public int delay;
    public int workspace;
    public double x;
    public double y;
    public int objtype;
    public long remote;
    public long stamp;
    public int yk_open;
    public int yk_close;
    public int mcu_open;
    public int mcu_close;
    public boolean isSupportDirectControl = false;
    public int TotalVirtualMemory;
    public int availmem;
    public int cpuload;
    public int memload;
    public int status;
    public long substation;


    public static class STATUS {
        public static int NODE_ON_LINE = 1;
        public static int NODE_OFF_LINE = 0;
        public static int NODE_DEFAULT = -1;
    }

    /**
     * Sets the flag only when yk_open, yk_close, mcu_open and mcu_close are all positive and bit 0
     * of sflag is set. For example, sflag 3 gives true and sflag 2 does not. It never sets the
     * flag back to false.
     */
    public void computeSupportDirectControl() {
        if (yk_open > 0 && yk_close > 0 && mcu_open > 0 && mcu_close > 0) {
            if ((sflag & 0x01) > 0)
                this.isSupportDirectControl = true;
        }
    }
}
