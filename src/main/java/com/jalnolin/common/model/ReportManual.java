/*
 * Describes a report file record for one object and ymd date, with an audit status that takes the
 * values defined in Status.
 */
package com.jalnolin.common.model;

public class ReportManual {

    public ReportManual() {
    }

    public int id;
    public int objtype;
    public int objid;
    public int  ymd;
    public int create_time;
    public int type;
    public long create_user;
    public String name;
    public String objname;
    public int status;
    public String uri;
    public String filename;
    public int workspace;

    public class Status{
        //状态 审核状态 0未审核 1通过 2未通过
        public static final int UN_AUDITED = 0;
        public static final int AUDITED = 1;
        public static final int AUDITED_FAILED = 2;
    }

}
