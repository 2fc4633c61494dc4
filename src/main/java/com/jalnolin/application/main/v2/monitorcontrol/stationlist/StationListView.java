package com.jalnolin.application.main.v2.monitorcontrol.stationlist;

import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

interface StationListView extends MvpLceView<List<Station>> {

    /**
     * Redraws the rows from position to lastPosition, both included.
     */
    void notifyFrom(int position, int lastPosition);
}
