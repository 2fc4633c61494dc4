package com.jalnolin.application.vehicle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * The vehicle markers on a map: added and removed together, shown or hidden together (index -1)
 * or one by one, and the bounds that hold them all.
 */
public class VehicleManager {
    private final BaiduMap mMap;
    private final List<Marker> mMarkers = new ArrayList<>();

    public VehicleManager(BaiduMap map) {
        mMap = map;
    }

    /** Clicks on the map's markers, the vehicles' among them, go to the listener. */
    public void setOnMarkerClickListener(BaiduMap.OnMarkerClickListener listener) {
        mMap.setOnMarkerClickListener(listener);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = (Marker) mMap.addOverlay(options);
        mMarkers.add(marker);
        return marker;
    }

    public List<Marker> getAllMarkers() {
        return mMarkers;
    }

    public void removeAllMarkers() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    public void setVisible(boolean visible, int index) {
        for (int i = 0; i < mMarkers.size(); i++) {
            if (index < 0 || index == i) mMarkers.get(i).setVisible(visible);
        }
    }

    public LatLngBounds getBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : mMarkers) {
            builder.include(marker.getPosition());
        }
        return builder.build();
    }

}
