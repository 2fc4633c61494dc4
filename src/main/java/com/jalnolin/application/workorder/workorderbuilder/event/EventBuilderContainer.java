package com.jalnolin.application.workorder.workorderbuilder.event;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderContainer;
import com.jalnolin.common.model.EventDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * An event work order: the events it handles.
 */
public class EventBuilderContainer extends WorkOrderBuilderContainer {
    public List<EventDisplay> eventList = new ArrayList<>();
}
