package com.jalnolin.common.data.realdata;

/**
 * Body of realdata subscribe: the points ids of type in table whose fields the server pushes;
 * keyfield names the field that identifies a point.
 */
public class SubscribeRealData {
    public int type;
    public String table;
    public String fields;
    public String keyfield;
    public int[] ids;
}
