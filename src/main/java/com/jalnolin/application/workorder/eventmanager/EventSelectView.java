/*
 * Defines what the event selection presenter may call on its view, besides the loading, content
 * and error states: paging end, a loading overlay, station details.
 */
package com.jalnolin.application.workorder.eventmanager;

import com.jalnolin.application.main.v2.events.EventBean;
import com.jalnolin.common.model.Station;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface EventSelectView extends MvpLceView<EventSelectBean>{

    List<Station> getStationList();

    void notifyEmpty();

    void setDefectDegree(List<EventBean> temBeen);

    public void showLoadView();

    void setStationName(Station stationName);

}
