/*
 * Stateless graph source whose four contract methods each return null. With no declared
 * constructor and no @Inject annotation, Dagger cannot build it on its own, so an instance comes
 * from a provider method or from direct construction.
 */
package com.jalnolin.common.data.graph.local;

import com.jalnolin.common.data.graph.GraphDataSource;
import com.jalnolin.common.model.DeviceInfo;
import com.jalnolin.common.model.Graph;

import java.util.List;

import rx.Observable;

public class GraphLocalDataSource implements GraphDataSource {

    @Override
    public Observable<List<Graph>> graphList(long substation_info_id) {
        return null;
    }

    @Override
    public Observable<DeviceInfo> deviceInfo(int measurementDataType, long measurementId) {
        return null;
    }

    @Override
    public Observable<List<Graph>> getGraphListByMeasurement(int measurementDataType, long measurementId, long stationId) {
        return null;
    }

    @Override
    public Observable<List<Graph>> getWorldList(long stationId) {
        return null;
    }

}
