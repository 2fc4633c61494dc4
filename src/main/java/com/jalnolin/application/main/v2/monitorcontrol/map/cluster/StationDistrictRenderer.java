package com.jalnolin.application.main.v2.monitorcontrol.map.cluster;

import android.content.Context;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;

/**
 * Draws the stations of the area clustering: every area with more than one station is one counted
 * bubble, however close its stations are.
 */
public class StationDistrictRenderer extends StationDefaultRenderer {

    public StationDistrictRenderer(Context context, BaiduMap map, ClusterManager<StationClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<StationClusterItem> cluster) {
        return cluster.getSize() > 1;
    }
}
