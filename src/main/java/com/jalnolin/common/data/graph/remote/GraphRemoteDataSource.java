/*
 * Reads graph lists and device details from a remote HTTP API as RxJava observables. The
 * constructor turns the injected Retrofit instance into a GraphService proxy, and every public
 * method issues one GET through it. Each method then maps the CommonResponse wrapper down to its
 * payload. graphList checks AppConfig on every call and, in new-graph mode, routes to the
 * world-list endpoint instead of the graph endpoint.
 */
package com.jalnolin.common.data.graph.remote;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.data.graph.GraphDataSource;
import com.jalnolin.common.model.DeviceInfo;
import com.jalnolin.common.model.Graph;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class GraphRemoteDataSource implements GraphDataSource{

    public static final String LEAFLET = "leaflet";

    private final GraphService mGraphService;

    private final AppConfig appConfig;

    @Inject
    public GraphRemoteDataSource(AppConfig appConfig, Retrofit retrofit) {
        // Retrofit generates the GraphService implementation here, so paths and base URL come from
        // however the injected Retrofit was configured.
        mGraphService = retrofit.create(GraphService.class);
        this.appConfig = appConfig;
    }

    public String getGraphVersion() {
        // Yields the four-character text "null" rather than a null reference whenever
        // StringUtils.isEmpty reports the configured version empty.
        return StringUtils.isEmpty(appConfig.graphVersion) ? "null" : appConfig.graphVersion;
    }

    @Override
    public Observable<List<Graph>> graphList(long substationId) {
        // The mode is read per call, so a changed AppConfig affects the next request; the
        // new-graph branch also gets graph_picture_id filled in by getWorldList.
        return appConfig.isNewGraph() ? getWorldList(substationId) : mGraphService
                .graph_list("graph_list", substationId)
                .map(new Func1<CommonResponse<List<Graph>>, List<Graph>>() {
                    @Override
                    public List<Graph> call(CommonResponse<List<Graph>> response) {
                        // The payload is passed on without looking at response.success.
                        return response.data;
                    }
                });
    }

    @Override
    public Observable<DeviceInfo> deviceInfo(int measurementdatatype, long measurementid) {
        return mGraphService.devinfo("devinfo", measurementdatatype, measurementid)
                .map(new Func1<CommonResponse<DeviceInfo>, DeviceInfo>() {
                    @Override
                    public DeviceInfo call(CommonResponse<DeviceInfo> response) {
                        // Unlike the list methods, a response with success false is emitted as
                        // null instead of its data.
                        return !response.success ? null : response.data;
                    }
                });
    }

    @Override
    public Observable<List<Graph>> getGraphListByMeasurement(int type, long id,long station) {
        return mGraphService.graph_list_by_measurement("graph_list_by_measurement",type,id,station)
                .map(new Func1<CommonResponse<List<Graph>>, List<Graph>>() {
                    @Override
                    public List<Graph> call(CommonResponse<List<Graph>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<Graph>> getWorldList(long stationId) {
        // The type query is fixed at 0 for every request.
        return mGraphService.getWorldList(stationId , 0)
                .map(new Func1<CommonResponse<List<Graph>>, List<Graph>>() {
                    @Override
                    public List<Graph> call(CommonResponse<List<Graph>> listCommonResponse) {
                        // Skips null or empty lists; otherwise copies each entry's id into
                        // graph_picture_id, mutating the same Graph objects that are returned.
                        if(listCommonResponse.data != null && listCommonResponse.data.size()>0){
                            for(Graph entity : listCommonResponse.data){
                                entity.graph_picture_id = entity.id;
                            }
                        }
                        return listCommonResponse.data;
                    }
                });
    }

    /**
     * The three "graph" methods share one path and are told apart only by the act query value,
     * which callers pass as a matching literal.
     */
    interface GraphService {

        @GET("graph")
        Observable<CommonResponse<List<Graph>>> graph_list(@Query("act") String act, @Query("substation_info_id") long substationInfoId);

        @GET("graph")
        Observable<CommonResponse<DeviceInfo>> devinfo(@Query("act") String act, @Query("measurementdatatype") int dataype, @Query("measurementid") long measurementId);

        @GET("graph")
        Observable<CommonResponse<List<Graph>>> graph_list_by_measurement(@Query("act") String act, @Query("type") int type, @Query("id") long id,@Query("station") long station);

        @GET("gdb/world/list")
        Observable<CommonResponse<List<Graph>>> getWorldList(@Query("station") long station, @Query("type") int type);
    }
}
