/*
 * Lists what a map screen has to offer its presenter. On top of Mosby's loading, content and error
 * states, with a list of stations as the content, it covers placing and zooming the camera around
 * the user's location or given bounds. It also covers drawing areas and vehicle markers, and
 * showing weather, work order totals, station counts and info windows.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map;

import android.util.SparseArray;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.model.Whether;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

interface MapView extends MvpLceView<List<Station>> {

    void showMyLocation();

    void setMyLocation(BDLocation location);

    void zoomToMyLocation(BDLocation location);

    void zoomTo(LatLng latLng, float zoom);

    void zoomTo(LatLngBounds latLngBounds);

    /**
     * Areas come in a SparseArray, so each area is looked up by an int key rather than by its
     * position in a list.
     */
    void setAreas(SparseArray<Area> areas);

    void setWhether(Whether whether);

    void setWorkOrderNumber(WorkOrderRequest.StatisticsByStatus statisticsByStatus);

    void setVehicles(List<Vehicle> vehicles);

    void setVehicleVisible(boolean visible);

    void showVehicleInfoWindow(Marker marker);

    void showStationCountBadge();

    void setStationCount(int count);

    void loadOnlineUser();

    /**
     * level and distance are passed in as they are, with distance already turned into text by the
     * caller.
     */
    void showInfoWindow(Station station, int level, String distance);

}
