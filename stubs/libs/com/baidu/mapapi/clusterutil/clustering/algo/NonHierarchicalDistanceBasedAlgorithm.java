// Stand-in for the Baidu map SDK (a map renderer, not served): (clusterutil) puts each item, in turn, in the first cluster whose
// first item lies within a span that halves with each zoom level (100 screen points of a 256-point world tile), else in a new one.
package com.baidu.mapapi.clusterutil.clustering.algo;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private final List<T> items = new ArrayList<>();

    @Override
    public synchronized void addItem(T item) {
        items.add(item);
    }

    @Override
    public synchronized void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    @Override
    public synchronized void clearItems() {
        items.clear();
    }

    @Override
    public synchronized void removeItem(T item) {
        items.remove(item);
    }

    @Override
    public synchronized Set<? extends Cluster<T>> getClusters(double zoom) {
        double span = 100.0 / 256 * 360 / Math.pow(2, zoom);
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        for (T item : items) {
            StaticCluster<T> near = null;
            for (StaticCluster<T> cluster : clusters) {
                if (Math.abs(cluster.getPosition().latitude - item.getPosition().latitude) <= span
                        && Math.abs(cluster.getPosition().longitude - item.getPosition().longitude) <= span) {
                    near = cluster;
                    break;
                }
            }
            if (near == null) {
                near = new StaticCluster<>(item.getPosition());
                clusters.add(near);
            }
            near.add(item);
        }
        return clusters;
    }

    @Override
    public synchronized Collection<T> getItems() {
        return new ArrayList<>(items);
    }
}
