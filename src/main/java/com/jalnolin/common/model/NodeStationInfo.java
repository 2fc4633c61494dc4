/*
 * Holds a node's binding to a station and turns its invalid code into yes/no checks and
 * user-facing messages. The checks split the codes by value: isUsed is true only for 0, isInvalid
 * only for 1, and isUnkown for every code above 1. Negative codes such as -1 pass none of them.
 */
package com.jalnolin.common.model;

public class NodeStationInfo {

    private  int id;
    private int centerid;
    private  long substation;
    private int dbver;
    private int workspace;
    private  int subtype;
    private  String nodedesc;
    private String station_name;
    private int invalid;//0:使用中
    // 1|电站已出库
    //2|微盒子没有出库
    //3|该微盒子出库到其他电站
    //4|该微盒子故障


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCenterid() {
        return centerid;
    }

    public void setCenterid(int centerid) {
        this.centerid = centerid;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public String getNodedesc() {
        return nodedesc;
    }

    public void setNodedesc(String nodedesc) {
        this.nodedesc = nodedesc;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public long getSubstation() {
        return substation;
    }

    public void setSubstation(long substation) {
        this.substation = substation;
    }


    public int getDbver() {
        return dbver;
    }

    public void setDbver(int dbver) {
        this.dbver = dbver;
    }

    public int getWorkspace() {
        return workspace;
    }

    public void setWorkspace(int workspace) {
        this.workspace = workspace;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public boolean isInvalid() {


        return invalid == 1;//正在被使用不允许解绑
    }
    /**
     * Only -1 gets its own message; every other code, including 0 and 1, falls through to
     * getUnkownToast.
     */
    public String getInvalidHidden(){

        String message="";

        switch(invalid){

            case -1:
            message = "节点【未出库】,请先出库";
            break;
            default:
            message = getUnkownToast();

        }

        return message;
    }
    public  boolean isUsed() {
        return invalid == 0;//出库不允许解绑
    }

    public boolean isUnkown() {
        return invalid >1;//其他的都不允许解绑、绑定
    }

    /**
     * Any other subtype, including 0 for an unset field, is rejected.
     */
    public boolean isValidSubType() {
        //1：微电站 2：微盒子 3：蓝电站  4：蓝盒子

        return subtype == 2 || subtype == 4;
    }


    /**
     * Returns the same fixed text whatever subtype holds.
     */
    public String isNotValidSubTypeHidden() {


        return "【不是微盒子|蓝盒子】";
    }


    /**
     * Embeds the raw code in the text, e.g. invalid 3 gives a message containing "-3".
     */
    public String getUnkownToast() {

        return "【节点异常-" + invalid + "】。请联系管理员";


    }
}
