/*
 * Reads and writes station demand through Retrofit calls on the "demand" path, each chosen by an
 * act query value. The service proxy is built once in the constructor. listPowerPoint unwraps the
 * response payload, and updateDeclareValue reduces the response to a Boolean.
 */
package com.jalnolin.common.data.demand;

import com.jalnolin.common.model.DemandInfo;
import com.jalnolin.common.model.PowerPoint;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Demand (declared power) of stations, through the "demand" path.
 */
public class DemandRepository {

    private final DemandService mDemandService;
    private final Logger mLogger;

    @Inject
    public DemandRepository(Retrofit retrofit, Logger logger) {
        mDemandService = retrofit.create(DemandService.class);
        mLogger = logger;
    }

    /**
     * The power points of a station in the month yyyymm; a failed response emits null.
     */
    public Observable<List<PowerPoint>> listPowerPoint(long station, int month) {
        // Only a non-null response with success true yields its data, which may itself be null.
        // Network errors skip this map and reach onError.
        return mDemandService.listPowerPoint("list_power_point", station, month)
                .map(response -> response != null && response.success ? response.data : null);
    }

    /**
     * Sends the DemandInfo as the POST body. It emits true only when the server answers with
     * success true, and false for a null or failed response.
     */
    public Observable<Boolean> updateDeclareValue(DemandInfo demandInfo) {
        return mDemandService.updateDeclareValue("update_declare_value", demandInfo)
                .map(response -> response != null && response.success);
    }

    interface DemandService {
        @GET("demand")
        Observable<CommonResponse<List<PowerPoint>>> listPowerPoint(@Query("act") String act, @Query("station") long station,
                                                                    @Query("month") int month);

        @POST("demand")
        Observable<CommonResponse> updateDeclareValue(@Query("act") String act, @Body DemandInfo demandInfo);
    }
}
