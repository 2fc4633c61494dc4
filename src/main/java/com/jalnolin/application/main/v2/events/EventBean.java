package com.jalnolin.application.main.v2.events;

/**
 * One choice of the event filters: a state, a level or an event group, by its id and the name
 * shown for it.
 */
public class EventBean {
    public int id;
    public String name;

    public EventBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
