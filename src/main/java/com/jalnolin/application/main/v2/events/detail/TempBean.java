package com.jalnolin.application.main.v2.events.detail;

/**
 * One line of the event details: a name, its content and, for people, their phone.
 */
public class TempBean {
    public String name;
    public String content;
    public String remark;

    public TempBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public TempBean(String name, String content, String remark) {
        this(name, content);
        this.remark = remark;
    }
}
