package com.jalnolin.common.model;

public class ToolInspectionTempBean {

    public String inspectTime;
    public int maturityTime;
    public String tNo;
    public int tType;
}
