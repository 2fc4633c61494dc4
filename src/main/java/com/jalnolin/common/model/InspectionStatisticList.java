package com.jalnolin.common.model;

import java.util.ArrayList;
import java.util.List;

public class InspectionStatisticList {
    /**
     * 控制父类子类
     * 默认id =0  ,name =  “” ,values = new List<List<InspectionStatisticList>>()
     * value =""
     * values.add = new List<InspectionStatisticList>
     * values.contain >0 = parent ;
     */
    public int id = 0;
    public  String name = "";
    public  String value = "";
    /**
     * Starts as an empty list, never null, so groups can be added directly.
     */
    public List<List<InspectionStatisticList>> values = new ArrayList<>();
}
