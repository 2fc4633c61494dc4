package com.jalnolin.common.maputil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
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
    /** Draws the route's points as a line, with its markers. */
    private final StraightLine line;
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap map) {
        this.map = map;
        this.line = new StraightLine(map);
    }

    public void setDrawMarker(boolean drawMarker) {
        line.setDrawMarker(drawMarker);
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

    /** Draws one line through the route's points (as StraightLine draws its points); fewer than two points draw no line. */
    public void addToMap() {
        line.setData(points());
        line.addToMap();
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
