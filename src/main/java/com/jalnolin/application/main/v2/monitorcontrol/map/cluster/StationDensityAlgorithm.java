package com.jalnolin.application.main.v2.monitorcontrol.map.cluster;

import com.baidu.mapapi.clusterutil.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;

/**
 * Clusters the stations that lie close together on the screen at the current zoom.
 */
public class StationDensityAlgorithm extends NonHierarchicalDistanceBasedAlgorithm<StationClusterItem> {
}
