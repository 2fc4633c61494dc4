package com.jalnolin.common.model;

import java.util.List;

/**
 * Event counts by event type.
 */
public class HisEvtStatCount {
    public List<CountNumber> evttype;
}
