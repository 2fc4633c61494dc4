/*
 * A mutable pair of public strings, a label and its text; either may be null.
 */
package com.jalnolin.application.defect.defectcheck;

/**
 * 详情中的一行：属性名和它的文字。
 */
public class TempBean {
    public String property;
    public String text;

    public TempBean(String property, String text) {
        this.property = property;
        this.text = text;
    }
}
