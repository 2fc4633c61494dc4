/*
 * Adds or removes an ignore entry for station data checks by sending the same CheckIgnore body to
 * the "v2/checkStationDat/ignore" path. Adding uses PUT and removing uses DELETE. Both methods
 * return the server's CommonResponse unchanged, so callers inspect its success themselves.
 */
package com.jalnolin.common.data.datcheck;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.service.CommonResponse;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;

import rx.Observable;

@PerApp
public class DatCheckResponse {

    interface DatCheckService {

        @PUT("v2/checkStationDat/ignore")
        Observable<CommonResponse> addIgnore(@Body DatCheckRequest.CheckIgnore datCheckIgnore);

        @HTTP(path = "v2/checkStationDat/ignore", method = "DELETE", hasBody = true)
        Observable<CommonResponse> deleteIgnore(@Body DatCheckRequest.CheckIgnore datCheckIgnore);
    }

    /**
     * Assigned once in the constructor and used by both public methods.
     */
    DatCheckService datCheckService;

    @Inject
    public DatCheckResponse(Retrofit retrofit) {
        datCheckService = retrofit.create(DatCheckService.class);
    }

    public Observable<CommonResponse> addIgnore(DatCheckRequest.CheckIgnore checkIgnore) {
        return datCheckService.addIgnore(checkIgnore);
    }

    public Observable<CommonResponse> deleteIgnore(DatCheckRequest.CheckIgnore checkIgnore) {
        return datCheckService.deleteIgnore(checkIgnore);
    }

}
