/*
 * Application-scoped graph repository that takes local and remote GraphDataSource implementations
 * by qualifier. It forwards every contract call, with the arguments unchanged and in the same
 * order, to the remote one and returns that source's Observable as is.
 */
package com.jalnolin.common.data.graph;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.DeviceInfo;
import com.jalnolin.common.model.Graph;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@PerApp
public class GraphRepository implements GraphDataSource {


    /**
     * Both fields are package-private and not final, so code in this package can replace either
     * source after construction.
     */
    GraphDataSource mGraphLocalDataSource;
    GraphDataSource mGraphRemoteDataSource;

    @Inject
    public GraphRepository(@Local GraphDataSource mGraphLocalDataSource, @Remote GraphDataSource mGraphRemoteDataSource) {
        this.mGraphLocalDataSource = mGraphLocalDataSource;
        this.mGraphRemoteDataSource = mGraphRemoteDataSource;
    }

    @Override
    public Observable<List<Graph>> graphList(long substation_info_id) {
        return mGraphRemoteDataSource.graphList(substation_info_id);
    }

    @Override
    public Observable<DeviceInfo> deviceInfo(int measurementDataType, long measurementId) {
        return mGraphRemoteDataSource.deviceInfo(measurementDataType, measurementId);
    }

    @Override
    public Observable<List<Graph>> getGraphListByMeasurement(int measurementDataType, long measurementId, long stationId) {
        // Argument order follows the contract: data type, then measurement id, then station id;
        // both ids are long, so swapping them still compiles.
        return mGraphRemoteDataSource.getGraphListByMeasurement(measurementDataType, measurementId, stationId);
    }

    @Override
    public Observable<List<Graph>> getWorldList(long stationId) {
        return mGraphRemoteDataSource.getWorldList(stationId);
    }
}
