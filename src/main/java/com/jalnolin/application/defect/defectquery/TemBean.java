/*
 * Both fields are public and mutable, and the id may hold several comma-separated codes.
 */
package com.jalnolin.application.defect.defectquery;

/**
 * 筛选中的一项：取值（如状态 "1,3"）和显示的名称。
 */
public class TemBean {
    public String id;
    public String name;

    public TemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
