/*
 * Wraps a Retrofit service for physical-node endpoints and exposes each call as an RxJava
 * Observable. The constructor builds the service from the injected Retrofit instance. Each public
 * method forwards its arguments to one service method, then either unwraps the response's data
 * field, passes the whole response through, or returns the service Observable unchanged. No state
 * is shared beyond the two injected fields, and the calls need no particular order.
 */
package com.jalnolin.common.data.phynode;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.model.Simcard;
import com.jalnolin.common.model.StorePhynode;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

@PerApp
public class PhyNodeRepository {

    /**
     * Proxy that Retrofit generates from the nested interface; every request goes through it,
     * relative to the Retrofit base URL.
     */
    private final PhyNodeService mPhyNodeService;

    private final Logger mLogger;

    @Inject
    public PhyNodeRepository(Retrofit retrofit, Logger logger) {
        mPhyNodeService = retrofit.create(PhyNodeService.class);
        mLogger = logger;
    }

    /**
     * Queries phynode with act=allNodes and the station id, then drops the response envelope so
     * subscribers get only the list; a null data field reaches them as null.
     */
    public Observable<List<PhyNode>> getAllNodes(long station){
        return mPhyNodeService.allNodes("allNodes",station).map(new Func1<CommonResponse<List<PhyNode>>, List<PhyNode>>() {
            @Override
            public List<PhyNode> call(CommonResponse<List<PhyNode>> PhyNodeCommonResponse) {
                return PhyNodeCommonResponse.data;
            }
        });
    }

    /**
     * Uses the same phynode endpoint as getAllNodes but with act=query_node_by_station; stationIds
     * and fields go out as raw query strings, so their format is left to the caller.
     */
    public Observable<List<PhyNode>> queryNodeByStation(String stationIds,String fields){
        return mPhyNodeService.query_node_by_station("query_node_by_station",stationIds,fields).map(new Func1<CommonResponse<List<PhyNode>>, List<PhyNode>>() {
            @Override
            public List<PhyNode> call(CommonResponse<List<PhyNode>> PhyNodeCommonResponse) {
                return PhyNodeCommonResponse.data;
            }
        });
    }

    /**
     * Issues a PUT with node and station in the path. The map returns its input unchanged; it only
     * widens the type from CommonResponse<Boolean> to raw CommonResponse, so callers read code and
     * data without the generic.
     */
    public Observable<CommonResponse> bindPhynode(long node,long station){
        return mPhyNodeService.bindPhyNode(node,station).map(new Func1<CommonResponse<Boolean>, CommonResponse>() {
            @Override
            public CommonResponse call(CommonResponse<Boolean> booleanCommonResponse) {
                return booleanCommonResponse;
            }
        });
    }

    /**
     * Same as bindPhynode but against the unbind path, with the same pass-through mapping.
     */
    public Observable<CommonResponse> unBindPhynode(long node,long station){
        return mPhyNodeService.unbindPhyNode(node,station).map(new Func1<CommonResponse<Boolean>, CommonResponse>() {
            @Override
            public CommonResponse call(CommonResponse<Boolean> booleanCommonResponse) {
                return booleanCommonResponse;
            }
        });
    }

    /**
     * Emits Simcard records from the unbind/sim endpoint; status, storeStatus and disable become
     * query parameters, and only the data list is passed on.
     */
    public Observable<List<Simcard>> getUnbindPhyNodes(String status, int storeStatus,int disable){

       return mPhyNodeService.getUnbindPhyNodes(status,storeStatus,disable).map(new Func1<CommonResponse<List<Simcard>>, List<Simcard>>() {
            @Override
            public List<Simcard> call(CommonResponse<List<Simcard>> listCommonResponse) {
                return listCommonResponse.data;
            }
        });
    }

    /**
     * Sends storePhynode as the body of a PUT to the node's store path and returns the service
     * Observable with no mapping, so the caller sees the full response.
     */
    public Observable<CommonResponse> storePhyNode(long node,StorePhynode storePhynode){
        return  mPhyNodeService.storePhyNode(node,storePhynode);
    }
    /**
     * Passes node as both the start and the end query parameter. The identity map only fixes the
     * emitted type, so the full response, including its code, reaches the caller.
     */
    public Observable<CommonResponse<List<StorePhynode>>> getStorePhyNode(int node){
        return mPhyNodeService.getStroePhynode(node,node).map(new Func1<CommonResponse<List<StorePhynode>>, CommonResponse<List<StorePhynode>>>() {
            @Override
            public CommonResponse<List<StorePhynode>> call(CommonResponse<List<StorePhynode>> listCommonResponse) {
                return  listCommonResponse;
            }
        });
    }
    /**
     * 有关节点的接口
     */
    interface PhyNodeService{
        /**
         * Both phynode GET methods hit the same path; the act query value supplied by the
         * repository tells them apart.
         */
        @GET("phynode")
        Observable<CommonResponse<List<PhyNode>>> allNodes(@Query("act")String act, @Query("station")long station);

        @GET("phynode")
        Observable<CommonResponse<List<PhyNode>>> query_node_by_station(@Query("act")String act, @Query("stationIds")String stationIds, @Query("fields") String fields);

        @PUT("v2/phynodes/{node}/bind/station/{station}")
        Observable<CommonResponse<Boolean>> bindPhyNode(@Path("node")long node, @Path("station")long station);

        @PUT("v2/phynodes/{node}/unbind/station/{station}")
        Observable<CommonResponse<Boolean>> unbindPhyNode(@Path("node")long node,@Path("station")long station);

        @GET("v2/phynodes/unbind/sim")
        Observable<CommonResponse<List<Simcard>>> getUnbindPhyNodes(@Query("status") String status, @Query("storeStatus") int storeStatus , @Query("disable") int disable);

        @PUT("v2/phynodes/{node}/store")
        Observable<CommonResponse> storePhyNode(@Path("node") long node, @Body StorePhynode storePhynode);

        @GET("v2/phynodes/store")
        Observable<CommonResponse<List<StorePhynode>>> getStroePhynode(@Query("start") int start, @Query("end") int end);

    }
}
