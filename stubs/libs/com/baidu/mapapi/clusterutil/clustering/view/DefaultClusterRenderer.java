// Stand-in for the Baidu map SDK (a map renderer, not served): (clusterutil) draws a cluster as one marker with its count in the
// manager's cluster collection, or, when it is too small to group, each item by its own icon in the item collection.
package com.baidu.mapapi.clusterutil.clustering.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final Context context;
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, Cluster<T>> clusterOfMarker = new HashMap<>();
    private final Map<Marker, T> itemOfMarker = new HashMap<>();

    public DefaultClusterRenderer(Context context, BaiduMap map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.clusterManager = clusterManager;
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 3;
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    /**
     * Every marker is removed and redrawn at once here, with no animation; the library's renderer
     * updates markers in the background and animates the changes.
     */
    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        clusterManager.getClusterMarkerCollection().clear();
        clusterManager.getMarkerCollection().clear();
        clusterOfMarker.clear();
        itemOfMarker.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                TextView count = new TextView(context);
                // The exact size is shown on a plain square; the library's renderer shows
                // rounded-down buckets such as 10+ on a round icon.
                count.setText(String.valueOf(cluster.getSize()));
                count.setTextColor(Color.WHITE);
                count.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
                Marker marker = clusterManager.getClusterMarkerCollection().addMarker(new MarkerOptions()
                        .position(cluster.getPosition()).icon(BitmapDescriptorFactory.fromView(count)));
                clusterOfMarker.put(marker, cluster);
                onClusterRendered(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    Marker marker = clusterManager.getMarkerCollection().addMarker(new MarkerOptions()
                            .position(item.getPosition()).icon(item.getBitmapDescriptor()));
                    itemOfMarker.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    @Override
    public Cluster<T> getCluster(Marker marker) {
        return clusterOfMarker.get(marker);
    }

    @Override
    public T getClusterItem(Marker marker) {
        return itemOfMarker.get(marker);
    }
}
