/*
 * Contract for graph data keyed by substation, measurement or station ids, each call returning an
 * Observable of graphs or device details.
 */
package com.jalnolin.common.data.graph;

import com.jalnolin.common.model.DeviceInfo;
import com.jalnolin.common.model.Graph;

import java.util.List;

import rx.Observable;

public interface GraphDataSource {

    Observable<List<Graph>> graphList(long substation_info_id);

    Observable<DeviceInfo> deviceInfo(int measurementDataType, long measurementId);

    Observable<List<Graph>> getGraphListByMeasurement(int measurementDataType, long measurementId, long stationId);

    Observable<List<Graph>> getWorldList(long stationId);


}
