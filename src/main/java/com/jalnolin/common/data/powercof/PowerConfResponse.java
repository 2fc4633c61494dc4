/*
 * Wraps a single remote GET on v2/companyConf, keyed by a company id, and turns its wrapped
 * response into a plain boolean. Retrofit builds the service implementation once in the
 * constructor, and each call to getCompanyConf sends a fresh request.
 */
package com.jalnolin.common.data.powercof;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.service.CommonResponse;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

@PerApp
public class PowerConfResponse {

    PowerConfService mPowerConfService;

    interface PowerConfService {
        @GET("v2/companyConf")
        Observable<CommonResponse<Boolean>> getCompanyConf(@Query("company") long company);
    }

    @Inject
    public PowerConfResponse(Retrofit retrofit, Logger logger) {
        mPowerConfService = retrofit.create(PowerConfService.class);
    }

    public Observable<Boolean> getCompanyConf(long company) {
        return mPowerConfService.getCompanyConf(company).
                map(new Func1<CommonResponse<Boolean>, Boolean>() {

                    @Override
                    public Boolean call(CommonResponse<Boolean> booleanCommonResponse) {
                        // Only a code of exactly 0 yields true; any other code gives false, and
                        // the data payload of the response is ignored.
                        return booleanCommonResponse.code == 0;
                    }
                });

    }
}
