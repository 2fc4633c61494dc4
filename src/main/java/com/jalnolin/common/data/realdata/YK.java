/*
 * Request body for the yk call: target station, workspace, object and value, plus operator and
 * checker credentials.
 */
package com.jalnolin.common.data.realdata;

public class YK {
    public int opertype;
    public long station;
    public int workspace;
    public long objid;
    public int value;
    public String operman;//YK操作用户
    public String opermanpwd;
    public String checkman;//监护人员
    public String checkmanpwd;
}
