package com.jalnolin.common.model;

public class DefectInfo {

    public String content;

    public String getContent() {
        return content;
    }
}
