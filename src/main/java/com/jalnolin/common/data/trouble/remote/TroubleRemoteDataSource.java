/*
 * Talks to the server's trouble endpoint through a Retrofit interface built once in the
 * constructor. Each public method picks an act string, calls the matching TroubleService method
 * and maps the CommonResponse envelope. The data() helper keeps the payload for calls that return
 * one, while SUCCESS keeps only the success flag for update and delete.
 */
package com.jalnolin.common.data.trouble.remote;

import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.TroubleDesc;
import com.jalnolin.common.model.TroubleDetails;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Troubles (faults reported by customers) through the "trouble" path; act names the operation.
 * A failed response emits null or false, as the other remote sources do.
 */
public class TroubleRemoteDataSource {

    private final TroubleService mTroubleService;

    @Inject
    public TroubleRemoteDataSource(Retrofit retrofit) {
        mTroubleService = retrofit.create(TroubleService.class);
    }

    /**
     * Generic, so one lambda serves every payload type. A response with success false still yields
     * null even when its data holds a list, and a null response yields null too.
     */
    private static <T> Func1<CommonResponse<T>, T> data() {
        return response -> response != null && response.success ? response.data : null;
    }

    /**
     * Takes the raw CommonResponse because the update and delete calls declare no payload type; a
     * null response counts as false.
     */
    private static final Func1<CommonResponse, Boolean> SUCCESS =
            response -> response != null && response.success;

    public Observable<Trouble> addTrouble(Trouble trouble) {
        return mTroubleService.addTrouble("add_trouble", trouble).map(data());
    }

    public Observable<Boolean> updateTrouble(Trouble trouble) {
        return mTroubleService.updateTrouble("update_trouble", trouble).map(SUCCESS);
    }

    public Observable<Boolean> deleteTroubleByID(long id) {
        // Delete is sent as a GET with the id as a query parameter: id 42 gives
        // trouble?act=delete_trouble&id=42, relative to the Retrofit base URL.
        return mTroubleService.deleteTrouble("delete_trouble", id).map(SUCCESS);
    }

    public Observable<List<TroubleDesc>> troubleDesc(int objType) {
        return mTroubleService.troubleDesc("trouble_desc", objType).map(data());
    }

    public Observable<TroubleDetails> troubleDetailsById(long id) {
        return mTroubleService.troubleDetails("trouble_details_by_id", id).map(data());
    }

    /**
     * The troubles of a company found between start and end (epoch seconds); station -1 means all.
     */
    public Observable<List<Trouble>> troubleList(long company, long station, long start, long end) {
        // With company 5, station -1, start 100 and end 200, the request is
        // trouble?act=trouble_list&company=5&station=-1&start=100&end=200.
        return mTroubleService.troubleList("trouble_list", company, station, start, end).map(data());
    }

    /**
     * Every method targets the same relative path, trouble, and differs only in its act value and
     * other parameters. Retrofit builds the implementation at runtime from these annotations.
     */
    interface TroubleService {
        @POST("trouble")
        Observable<CommonResponse<Trouble>> addTrouble(@Query("act") String act, @Body Trouble trouble);

        @POST("trouble")
        Observable<CommonResponse> updateTrouble(@Query("act") String act, @Body Trouble trouble);

        @GET("trouble")
        Observable<CommonResponse> deleteTrouble(@Query("act") String act, @Query("id") long id);

        @GET("trouble")
        Observable<CommonResponse<List<TroubleDesc>>> troubleDesc(@Query("act") String act, @Query("objtype") int objType);

        @GET("trouble")
        Observable<CommonResponse<TroubleDetails>> troubleDetails(@Query("act") String act, @Query("id") long id);

        @GET("trouble")
        Observable<CommonResponse<List<Trouble>>> troubleList(@Query("act") String act, @Query("company") long company,
                                                              @Query("station") long station, @Query("start") long start,
                                                              @Query("end") long end);
    }
}
