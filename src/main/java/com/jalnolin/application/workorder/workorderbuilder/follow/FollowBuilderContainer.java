package com.jalnolin.application.workorder.workorderbuilder.follow;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderContainer;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * A follow-up work order: the stations it visits.
 */
public class FollowBuilderContainer extends WorkOrderBuilderContainer {
    public List<Station> stationList = new ArrayList<>();
}
