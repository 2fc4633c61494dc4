/*
 * Holds one node error record, with nested types that count errors per group and pair an ignored
 * list with a data list.
 */
package com.jalnolin.common.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class NodeError {

    public int objid;// 设备ID
    public int objtype;// 设备类型
    public int pt_objid;// 点信息设备ID
    public int pt_objtype;// 点信息设备类型
    public int warn_level;// 错误等级
    public String rule_name;// 规则名称
    public int station;// 站ID
    public int rule_type;// 规则类型
    public String info;// 错误详情
    public double value;// 值


    /**
     * Maps pt_objtype 500, 502 and 501 to fixed labels; any other code falls back to its number as
     * text, e.g. 7 gives "7".
     */
    public String getRdptType(){

        String rule_name_="";
        if (pt_objtype == 500) {
            rule_name_ = "模拟量";
        } else if (pt_objtype == 502) {
            rule_name_ = "电度量";
        } else if (pt_objtype == 501) {
            rule_name_ = "状态量";
        } else {
            rule_name_ = pt_objtype + rule_name_;
        }

        return rule_name_;
    }


    public  static  class NodeErrorGroup implements Serializable {
        public String name;
        public int type;
        public int key;

        public NodeErrorGroup(String name,int type,int key) {

            this.name = name;
            this.type = type;
            this.key = key;

        }

        /**
         * Starts at 0 and only grows through increment; nothing here resets it.
         */
        public int count=0;

        public void increment(){

            count++;
        }
    }



    public static class NodeList {
        public List<NodeError> ignoreList;
        public List<NodeError> dataList;

        /**
         * Returns the given list, or an immutable empty list for null, so callers can iterate
         * without a null check; adding to that empty list throws.
         */
        public List<NodeError> getNotNullList(List<NodeError> obj) {
            return obj == null ? Collections.<NodeError>emptyList() : obj;
        }
    }
}
