/*
 * Adds part, description and object-type names to Defect and joins them into content text.
 */
package com.jalnolin.common.model;

/**
 * 巡检记录中登记的缺陷, 带有部位、描述和对象类型的名称
 */
public class DefectInfo extends Defect {

    public String part_name;
    public String desc_name;
    public String obj_type_name;

    public boolean isOverdue() {
        return overdue > 0;
    }

    /**
     * 缺陷内容: 站点本身的缺陷 (对象类型 1) 不带对象名称
     */
    public String getContent() {
        // A null name is joined in as the text null, as Java string concatenation does.
        String content = part_name + " " + desc_name + " " + more_info;
        return obj_type == 1 ? content : obj_name + " " + content;
    }
}
