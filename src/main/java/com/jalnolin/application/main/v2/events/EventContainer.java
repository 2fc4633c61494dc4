/*
 * Groups event data in public mutable fields that start empty; the class has no methods, so
 * callers fill and read them directly.
 */
package com.jalnolin.application.main.v2.events;

import android.util.SparseArray;

import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.msg.Event;

import java.util.ArrayList;
import java.util.List;

public class EventContainer {
    public List<Event> eventLocal = new ArrayList<>();
    public List<EmEventGroup> eventGroup = new ArrayList<>();
    /**
     * SparseArray maps primitive int keys to groups without boxing them.
     */
    public SparseArray<EmEventGroup> mDict = new SparseArray<>();
    public List<EmEventGroup> tagEvtGroup = new ArrayList<>();
    /**
     * Starts false on each new instance.
     */
    public boolean canConfirm = false;
}
