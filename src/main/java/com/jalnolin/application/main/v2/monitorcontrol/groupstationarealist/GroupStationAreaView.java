package com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist;

import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;
import java.util.Map;

/**
 * The user's stations grouped by their area. setStations keeps the areas last given to setData.
 */
interface GroupStationAreaView extends MvpLceView<List<Station>> {

    void setData(Map<Integer, Area> areas, List<Station> stations);

    void setStations(List<Station> stations);
}
