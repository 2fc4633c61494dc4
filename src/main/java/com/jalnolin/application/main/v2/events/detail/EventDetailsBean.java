package com.jalnolin.application.main.v2.events.detail;

import com.jalnolin.common.model.EventRecord;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * What the event details screen shows: the event's facts, its handling records, its station and
 * what the user may do with it.
 */
public class EventDetailsBean {
    public List<TempBean> listDetails = new ArrayList<>();
    public List<EventRecord> listDispose = new ArrayList<>();
    public Station station;
    public boolean canConfirmEvent;
    public boolean canCreateWorkOrder;
}
