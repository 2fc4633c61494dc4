package com.jalnolin.common.model;

/**
 * A count of events for one station or event type.
 */
public class CountNumber {
    public long id;
    public String name;
    public int count;
}
