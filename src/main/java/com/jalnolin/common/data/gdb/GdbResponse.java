/*
 * Fetches world lists from the gdb endpoints through a Retrofit-built GdbService, either for a
 * company or for one measurement of a station. Each CommonResponse envelope is unwrapped to its
 * data list with map.
 */
package com.jalnolin.common.data.gdb;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.World;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

@PerApp
public class GdbResponse {
    /**
     * Package-private and set once in the constructor.
     */
    GdbService service;

    @Inject
    public GdbResponse(Retrofit retrofit) {
        this.service = retrofit.create(GdbService.class);
    }

    public Observable<List<World>> worldList(long company) {
        // Always sends type=1 alongside the company, so callers cannot choose the type; e.g.
        // company 42 requests gdb/world/list?company=42&type=1.
        return service.worldList(company, 1).map(new Func1<CommonResponse<List<World>>, List<World>>() {
            @Override
            public List<World> call(CommonResponse<List<World>> listCommonResponse) {
                return listCommonResponse.data;
            }
        });
    }

    public Observable<List<World>> worldListByMeasurement(long group, int measurement_type, long measurement_id) {
        // Parameters are renamed on the wire: group goes out as station, measurement_type as type
        // and measurement_id as id.
        return service.world_list_by_measurement(group, measurement_type, measurement_id).map(new Func1<CommonResponse<List<World>>, List<World>>() {
            @Override
            public List<World> call(CommonResponse<List<World>> response) {
                return response.data;
            }
        });
    }


    interface GdbService {

        @GET("gdb/world/list")
        Observable<CommonResponse<List<World>>> worldList(@Query("company") long company, @Query("type") int type);

        @GET("gdb/world/world_list_by_measurement")
        Observable<CommonResponse<List<World>>> world_list_by_measurement(@Query("station") long group, @Query("type") int measurement_type, @Query("id") long measurement_id);

    }
}
