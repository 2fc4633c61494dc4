package com.jalnolin.common.data.datcheck;

/**
 * Request bodies of the station data check.
 */
public class DatCheckRequest {

    /**
     * One measured object whose data errors are ignored at a station.
     */
    public static class CheckIgnore {
        public int station;
        public int objtype;
        public int objid;

        public CheckIgnore(int station, int objtype, int objid) {
            this.station = station;
            this.objtype = objtype;
            this.objid = objid;
        }
    }
}
