/*
 * Serializable data holder with inspectTime, maturityTime, tNo and tType fields.
 */
package com.jalnolin.common.model;

public class ToolInspectionTempBean implements java.io.Serializable {

    public String inspectTime;
    public int maturityTime;
    public String tNo;
    public int tType;
}
