/*
 * Reports alarm events in one of two forms: add, update and delete lists, or one full list; the
 * constructor chosen fills one form and leaves the other null.
 */
package com.jalnolin.common.event;

import com.jalnolin.common.model.msg.Event;

import java.util.List;

/**
 * 告警事项变化: 新增、更新、删除的告警事件, 或者全部告警事件
 */
public class EventWarnMsg {

    public final List<Event> warnsToAdd;
    public final List<Event> warnsToUpdate;
    public final List<Event> warnsToDelete;
    public final List<Event> allWarns;

    /**
     * allWarns stays null here, so receivers can test it to tell the forms apart.
     */
    public EventWarnMsg(List<Event> warnsToAdd, List<Event> warnsToUpdate, List<Event> warnsToDelete) {
        this.warnsToAdd = warnsToAdd;
        this.warnsToUpdate = warnsToUpdate;
        this.warnsToDelete = warnsToDelete;
        this.allWarns = null;
    }

    public EventWarnMsg(List<Event> allWarns) {
        this.warnsToAdd = null;
        this.warnsToUpdate = null;
        this.warnsToDelete = null;
        this.allWarns = allWarns;
    }
}
