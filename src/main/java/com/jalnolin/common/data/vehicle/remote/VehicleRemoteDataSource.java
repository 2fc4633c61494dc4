/*
 * Fetches the vehicle list for the user's current company. The company id comes as an Observable
 * from UserCompanyManager, and each id it emits becomes one request to the vehicle endpoint. The
 * CommonResponse envelope of that request is then reduced to its payload.
 */
package com.jalnolin.common.data.vehicle.remote;

import com.jalnolin.common.data.vehicle.VehicleDataSource;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserCompanyManager;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Vehicles through the "vehicle" path, for the company the user has chosen.
 */
public class VehicleRemoteDataSource implements VehicleDataSource {

    private final VehicleService mVehicleService;
    private final UserCompanyManager mUserCompanyManager;

    @Inject
    public VehicleRemoteDataSource(Retrofit retrofit, UserCompanyManager userCompanyManager) {
        mVehicleService = retrofit.create(VehicleService.class);
        mUserCompanyManager = userCompanyManager;
    }

    /**
     * flatMap sends one request per emitted company id, so two emitted ids give subscribers two
     * lists, and an id stream that completes empty sends no request at all. Company 7 gives
     * vehicle?act=vehicle_list&company=7.
     */
    @Override
    public Observable<List<Vehicle>> getVehiclesOfCurrentCompany() {
        // A failed response emits null, as the other remote sources do.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(company -> mVehicleService.vehicleList("vehicle_list", company))
                .map(response -> response != null && response.success ? response.data : null);
    }

    interface VehicleService {
        @GET("vehicle")
        Observable<CommonResponse<List<Vehicle>>> vehicleList(@Query("act") String act, @Query("company") long company);
    }
}
