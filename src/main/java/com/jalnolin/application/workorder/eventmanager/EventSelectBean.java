/*
 * Holds the state of an event selection as plain fields with no methods: filter inputs such as the
 * screen, company and time range, lists of event types, sub items and loaded events, and several
 * flags. Callers read and write the fields directly. The lists and the SparseArray start empty,
 * while the other object fields start null.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.util.SparseArray;

import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.EventObjBean;
import com.jalnolin.common.model.EventSubBean;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.widget.screenview.eventscreen.EventScrent;

import java.util.ArrayList;
import java.util.List;

public class EventSelectBean {

    public EventScrent screen;
    public List<EmEventGroup> eventTypes;
    public List<EventSubBean> eventSubBeen;
    public List<EventObjBean> listSubBeen;
    public Long company;
    public List<? extends Event> eventBeen;
    /**
     * listChecked, mDict and STATION_SORT have package access, so only code in this package can
     * reach them.
     */
    ArrayList<EventDisplay> listChecked = new ArrayList<EventDisplay>();
    public List<Event> list = new ArrayList<Event>();
    public List<Integer> listType = new ArrayList<Integer>();
    SparseArray<EmEventGroup> mDict = new SparseArray<EmEventGroup>();
    public int START_LOAD = 0;
    public long startTime;
    public long endTime;
    /**
     * canCheck starts true, while every other boolean flag here starts false.
     */
    public boolean canCheck = true;
    public boolean canFilterStation = false;
    boolean STATION_SORT = false;
    public boolean isFinish = false;
    public boolean GROUPEVENT = false;
}
