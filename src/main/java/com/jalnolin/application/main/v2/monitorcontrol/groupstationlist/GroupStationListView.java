package com.jalnolin.application.main.v2.monitorcontrol.groupstationlist;

import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;
import java.util.Map;

/**
 * The user's stations grouped by the team that runs them, in the order of the company's teams.
 */
interface GroupStationListView extends MvpLceView<Map<String, List<Station>>> {
}
