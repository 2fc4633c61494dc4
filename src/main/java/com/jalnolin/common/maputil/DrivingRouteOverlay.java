// Plain stand-in (GUIDE decision 6): the overlay that draws a driving route of the Baidu route search. The route search and
// map renderer are stand-ins whose DrivingRouteLine carries no geometry, so this keeps the route and draws nothing.
package com.jalnolin.common.maputil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * 驾车路线图层
 */
public class DrivingRouteOverlay {
    private final BaiduMap map;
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

    public void addToMap() {
    }

    public void zoomToSpan() {
    }
}
