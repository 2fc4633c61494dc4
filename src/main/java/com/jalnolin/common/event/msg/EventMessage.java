/*
 * Bundles three lists of events, to add, to update and to delete, so one message carries a whole
 * change set; the lists are kept as passed, and the getters return those same references, so the
 * sender and every receiver share them.
 */
package com.jalnolin.common.event.msg;

import com.jalnolin.common.model.msg.Event;

import java.util.List;

/**
 * 事件消息变化: 新增、更新、删除的事件
 */
public class EventMessage {

    private final List<Event> mEventsToAdd;
    private final List<Event> mEventsToUpdate;
    private final List<Event> mEventsToDelete;

    public EventMessage(List<Event> eventsToAdd, List<Event> eventsToUpdate, List<Event> eventsToDelete) {
        mEventsToAdd = eventsToAdd;
        mEventsToUpdate = eventsToUpdate;
        mEventsToDelete = eventsToDelete;
    }

    public List<Event> getEventsToAdd() {
        return mEventsToAdd;
    }

    public List<Event> getEventsToUpdate() {
        return mEventsToUpdate;
    }

    public List<Event> getEventsToDelete() {
        return mEventsToDelete;
    }
}
