/*
 * Fetches per-company statistics from the server through a Retrofit-generated service and unwraps
 * the common response envelope so callers receive only its data list.
 */
package com.jalnolin.common.data.statistic;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.CompanyStatistic;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Statistic data repository
 */
@PerApp
public class StatisticRepository {

    /**
     * Retrofit builds the implementation; the path is resolved against the injected instance's
     * base URL and both arguments are sent as query parameters.
     */
    interface StatisticService{
        @GET("v2/statistic/byCompany")
        Observable<CommonResponse<List<CompanyStatistic>>> statisticByCompany(@Query("company") int company, @Query("user") long user);
    }

    private final StatisticService mServer;
    private final Logger mLogger;

    @Inject
    StatisticRepository(Retrofit retrofit, Logger logger) {
        // The service proxy is created once per repository and reused for every call.
        mServer = retrofit.create(StatisticService.class);
        mLogger = logger;
    }
    public Observable<List<CompanyStatistic>> statisticByCompany(int company, long user) {
        // Only the data field is kept; other envelope fields are discarded, and network or parsing
        // errors pass through the Observable unchanged.
        return mServer.statisticByCompany(company, user).map(new Func1<CommonResponse<List<CompanyStatistic>>, List<CompanyStatistic>>() {
            @Override
            public List<CompanyStatistic> call(CommonResponse<List<CompanyStatistic>> listCommonResponse) {
                return listCommonResponse.data;
            }
        });
    }
}
