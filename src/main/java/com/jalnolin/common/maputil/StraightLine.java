package com.jalnolin.common.maputil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 按点的顺序画出的直线路径
 */
public class StraightLine {
    private final BaiduMap map;
    private final List<Overlay> overlays = new ArrayList<>();
    private List<LatLng> points = new ArrayList<>();
    private boolean drawMarker = true;

    public StraightLine(BaiduMap map) {
        this.map = map;
    }

    /** Whether the first and last points get a marker. */
    public void setDrawMarker(boolean drawMarker) {
        this.drawMarker = drawMarker;
    }

    public void setData(List<LatLng> points) {
        this.points = points;
    }

    /** Draws one line through the points in order; fewer than two points draw no line. */
    public void addToMap() {
        removeFromMap();
        if (points.size() >= 2) {
            overlays.add(map.addOverlay(new PolylineOptions().points(new ArrayList<>(points)).width(8).color(0xAA3A8EE6)));
        }
        if (drawMarker && !points.isEmpty()) {
            overlays.add(map.addOverlay(new MarkerOptions().position(points.get(0))));
            overlays.add(map.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))));
        }
    }

    /** Takes away what this line added to the map. */
    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }
}
