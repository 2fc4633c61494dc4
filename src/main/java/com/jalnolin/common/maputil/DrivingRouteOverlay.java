package com.jalnolin.common.maputil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层
 */
public class DrivingRouteOverlay {
    private final BaiduMap map;
    private final List<Overlay> overlays = new ArrayList<>();
    private DrivingRouteLine route;
    private boolean drawMarker = true;

    public DrivingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setDrawMarker(boolean drawMarker) {
        this.drawMarker = drawMarker;
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    /** The route's way points, step after step. */
    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        if (route != null && route.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : route.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        return points;
    }

    /** Draws one line through the route's points; fewer than two points draw no line. */
    public void addToMap() {
        removeFromMap();
        List<LatLng> points = points();
        if (points.size() >= 2) {
            overlays.add(map.addOverlay(new PolylineOptions().points(points).width(8).color(0xAA3A8EE6)));
        }
        if (drawMarker && !points.isEmpty()) {
            overlays.add(map.addOverlay(new MarkerOptions().position(points.get(0))));
            overlays.add(map.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))));
        }
    }

    /** Takes away what this route added to the map. */
    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /** Moves the camera to the bounds of the route's points. */
    public void zoomToSpan() {
        List<LatLng> points = points();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
    }
}
