/*
 * Loading, content and error view over a station's check-in list, with setters for the chosen
 * station and the device location.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import com.baidu.location.BDLocation;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TourCheckIn;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface CheckInStationTrackView extends MvpLceView<List<TourCheckIn>> {

    void setLocation(BDLocation location);

    void setStation(Station station);
}
