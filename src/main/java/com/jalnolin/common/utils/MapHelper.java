package com.jalnolin.common.utils;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;

/**
 * 地图的统一外观
 */
public class MapHelper {

    /** Every map screen shows the map without zoom buttons, scale and compass, and not tilted. */
    public static void unifyMapAppearance(MapView mapView) {
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        UiSettings settings = mapView.getMap().getUiSettings();
        settings.setCompassEnabled(false);
        settings.setOverlookingGesturesEnabled(false);
    }
}
