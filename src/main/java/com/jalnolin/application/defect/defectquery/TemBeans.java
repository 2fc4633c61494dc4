/*
 * Adds no members; the dropdown's lists of picked options use this subtype.
 */
package com.jalnolin.application.defect.defectquery;

/**
 * 筛选下拉中的一项，与 TemBean 相同。
 */
public class TemBeans extends TemBean {

    public TemBeans(String id, String name) {
        super(id, name);
    }
}
