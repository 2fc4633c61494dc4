package com.jalnolin.application.main.v2.monitorcontrol.map.cluster;

import android.content.Context;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.clusterutil.clustering.view.DefaultClusterRenderer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * Draws the stations of the density clustering: one station by its type's icon, several by a
 * counted bubble. While hidden, newly drawn markers stay hidden too.
 */
public class StationDefaultRenderer extends DefaultClusterRenderer<StationClusterItem> {

    private boolean mVisible = true;

    public StationDefaultRenderer(Context context, BaiduMap map, ClusterManager<StationClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    protected void onClusterItemRendered(StationClusterItem clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
        marker.setVisible(mVisible);
    }

    @Override
    protected void onClusterRendered(Cluster<StationClusterItem> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
        marker.setVisible(mVisible);
    }
}
