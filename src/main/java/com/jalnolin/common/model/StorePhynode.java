/*
 * Holds one node's stock fields; status starts at -1 instead of 0 until it is assigned.
 */
package com.jalnolin.common.model;

/**
 * 入库 实体
 */
public class StorePhynode {


    public int centerid;
    public int hwmodel;
    public int subtype;
    public int id;
    public int status = -1;
    public String nodedesc;
    public String remark;
    public String iccid;

}
