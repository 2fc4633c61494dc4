// Stand-in for the Baidu map SDK (a map renderer, not served): (clusterutil) groups of markers shown or hidden together.
package com.baidu.mapapi.clusterutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's manager, this one keeps no marker-to-collection map and routes no marker
 * clicks to collections.
 */
public class MarkerManager {
    private final BaiduMap map;

    public MarkerManager(BaiduMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    public class Collection {
        private final List<Marker> markers = new ArrayList<>();

        public Marker addMarker(MarkerOptions options) {
            Marker marker = (Marker) map.addOverlay(options);
            markers.add(marker);
            return marker;
        }

        public void clear() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

        public boolean contains(Marker marker) {
            return markers.contains(marker);
        }

        public void setVisible(boolean visible) {
            for (Marker marker : markers) {
                marker.setVisible(visible);
            }
        }
    }
}
