package com.jalnolin.application.inspections.planmap;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalnolin.common.model.PlanStationVo;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a plan's stations (with the route done and the route still to go), or of the inspectors online.
 */
public interface PlanMapView extends MvpView {

    /**
     * @return the stations to show, or null to show the inspectors online
     */
    ArrayList<PlanStationVo> getIsOnlineUser();

    void setStationMark(LatLngBounds.Builder builder, List<MarkerOptions> markers);

    void setUserData(LatLngBounds.Builder builder, List<MarkerOptions> markers);

    /** Fits the map to the points of the builder. */
    void locatonBuilder(LatLngBounds.Builder builder);

    /** The stations already inspected, in the order they were. */
    void setStraightLine(List<LatLng> points);

    /** The stations still to inspect, in the plan's order. */
    void setWorkLine(List<LatLng> points);

    void setMyLocation(BDLocation location);

    void zoomToMyLocation(BDLocation location);
}
