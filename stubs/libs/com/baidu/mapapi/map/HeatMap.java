// Stand-in for the Baidu map SDK (a map renderer, not served): a heat map of weighted points.
package com.baidu.mapapi.map;

import java.util.Collection;

public class HeatMap {
    final Collection<WeightedLatLng> data;
    final Gradient gradient;
    final int radius;
    BaiduMap map;

    HeatMap(Collection<WeightedLatLng> data, Gradient gradient, int radius) {
        this.data = data;
        this.gradient = gradient;
        this.radius = radius;
    }

    public void removeHeatMap() {
        if (map != null) {
            map.removeHeatMap(this);
        }
    }

    public static class Builder {
        private Collection<WeightedLatLng> data;
        private Gradient gradient;
        private int radius = 12;

        public Builder weightedData(Collection<WeightedLatLng> data) {
            this.data = data;
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public HeatMap build() {
            return new HeatMap(data, gradient, radius);
        }
    }
}
