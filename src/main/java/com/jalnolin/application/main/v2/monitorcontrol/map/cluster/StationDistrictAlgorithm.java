/*
 * Area clustering for the station map's cluster manager. Items are kept in one list guarded by its
 * own monitor. getClusters groups them by an area code chosen from the zoom and places one static
 * cluster at the mean position of each group. Each call rebuilds every cluster from scratch.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map.cluster;

import android.util.SparseArray;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.algo.Algorithm;
import com.baidu.mapapi.clusterutil.clustering.algo.StaticCluster;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.common.model.Area;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Clusters the stations by their area code: by province when the map is zoomed far out, by city
 * at middle zoom and by the station's own area when zoomed in. Each cluster sits at the middle of
 * its stations.
 */
public class StationDistrictAlgorithm implements Algorithm<StationClusterItem> {

    /**
     * Every read and write locks this list, so items may be added on one thread while clusters are
     * computed on another.
     */
    private final List<StationClusterItem> mItems = new ArrayList<>();
    private SparseArray<Area> mAreas = new SparseArray<>();

    public void setAreas(SparseArray<Area> areas) {
        // A null argument is replaced by an empty array, so the field is never null.
        mAreas = areas == null ? new SparseArray<Area>() : areas;
    }

    @Override
    public void addItem(StationClusterItem item) {
        synchronized (mItems) {
            mItems.add(item);
        }
    }

    @Override
    public void addItems(Collection<StationClusterItem> items) {
        synchronized (mItems) {
            mItems.addAll(items);
        }
    }

    @Override
    public void clearItems() {
        synchronized (mItems) {
            mItems.clear();
        }
    }

    @Override
    public void removeItem(StationClusterItem item) {
        synchronized (mItems) {
            mItems.remove(item);
        }
    }

    @Override
    public Set<? extends Cluster<StationClusterItem>> getClusters(double zoom) {
        Map<Integer, List<StationClusterItem>> groups = new LinkedHashMap<>();
        synchronized (mItems) {
            for (StationClusterItem item : mItems) {
                // Zoom below 8 groups by province, zoom below 11 by city, and any higher zoom by
                // area. For example, zoom 9.5 uses getCity, and zoom exactly 11 uses getArea.
                int key = zoom < 8 ? item.getProvince() : zoom < 11 ? item.getCity() : item.getArea();
                List<StationClusterItem> group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(key, group);
                }
                group.add(item);
            }
        }
        // A HashSet, so the group order kept by the LinkedHashMap is lost in the result.
        Set<StaticCluster<StationClusterItem>> clusters = new HashSet<>();
        for (List<StationClusterItem> group : groups.values()) {
            double latitude = 0;
            double longitude = 0;
            for (StationClusterItem item : group) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            StaticCluster<StationClusterItem> cluster =
                    new StaticCluster<>(new LatLng(latitude / group.size(), longitude / group.size()));
            for (StationClusterItem item : group) {
                cluster.add(item);
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    @Override
    public Collection<StationClusterItem> getItems() {
        synchronized (mItems) {
            // Returns a copy, so callers can iterate without holding the lock and without seeing
            // later changes.
            return new ArrayList<>(mItems);
        }
    }
}
