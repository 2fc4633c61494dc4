/*
 * Wraps a Station with a fixed map position so Baidu's clustering utility can group it with
 * others. getBitmapDescriptor picks the marker icon from the station's subtype. The accessors read
 * straight from the wrapped station. The city, province and district values are derived from its
 * int area code by integer division that sets the lower digits to zero.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map.cluster;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationType;

public class StationClusterItem implements ClusterItem {
    protected final LatLng position;
    protected final Station station;

    /**
     * There is no null check: a null station is stored as given, and every accessor except
     * getPosition then throws NullPointerException.
     */
    public StationClusterItem(LatLng position, Station station) {
        this.station = station;
        this.position = position;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public long getId() {
        return station.id;
    }

    public String getName() {
        return station.name;
    }

    public int getWorkspace() {
        return station.workspace;
    }

    public Station getStation() {
        return station;
    }

    public int getArea() {
        return station.area;
    }

    public int getCity() {
        // Sets the last two digits of the area code to zero, for example 320105 / 100 * 100 =
        // 320100.
        return station.area / 100 * 100;
    }

    public int getProvince() {
        // Keeps only the millions and higher digits, for example 12345678 gives 12000000, and any
        // code below 1000000 gives 0.
        return station.area / 1000000 * 1000000;
    }

    public int getDistrict() {
        // Keeps only the ten-millions and higher digits, for example 12345678 gives 10000000, so
        // this value is coarser than getProvince for the same code.
        return station.area / 10000000 * 10000000;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // This default icon stays when the subtype matches none of the branches below, including
        // unknown or zero subtypes.
        int bitmapRes = R.drawable.ic_station_loc;
        if (station.subtype == StationType.Substation.getValue()) {
            bitmapRes = R.drawable.station_1;
        } else if (station.subtype == StationType.Power.getValue()) {
            bitmapRes = R.drawable.station_2;
        } else if (station.subtype == StationType.Photovoltaic.getValue()) {
            bitmapRes = R.drawable.station_3;
        } else if (station.subtype == StationType.Wind.getValue()) {
            bitmapRes = R.drawable.station_4;
        } else if (station.subtype == StationType.Property.getValue()) {
            bitmapRes = R.drawable.station_5;
        } else if (station.subtype == StationType.Box.getValue()) {
            bitmapRes = R.drawable.station_6;
        } else if (station.subtype == StationType.Ring.getValue()) {
            bitmapRes = R.drawable.station_7;
        } else if (station.subtype == StationType.StreetLights.getValue()) {
            bitmapRes = R.drawable.station_8;
        } else if (station.subtype == StationType.Water.getValue()) {
            bitmapRes = R.drawable.station_9;
        } else if (station.subtype == 10) {
            bitmapRes = R.drawable.station_10;
        } else if (station.subtype == 11) {
            bitmapRes = R.drawable.station_11;
        } else if (station.subtype == 12) {
            bitmapRes = R.drawable.station_12;
        } else if (station.subtype == 13) {
            bitmapRes = R.drawable.station_13;
        }

        return BitmapDescriptorFactory.fromResource(bitmapRes);
    }
}
