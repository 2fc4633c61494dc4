/*
 * Extends HisDataItem with the type and long id of the object the historical data belongs to,
 * exposed through plain getters and setters.
 */
package com.jalnolin.common.model;

public class ObjHisDataItem extends HisDataItem {

    private int objtype;
    private long objid;

    public int getObjtype() {
        return objtype;
    }

    public void setObjtype(int objtype) {
        this.objtype = objtype;
    }

    public long getObjid() {
        return objid;
    }

    public void setObjid(long objid) {
        this.objid = objid;
    }


}
