/*
 * Sends every defect operation to the server as a Retrofit call on the "defect" path. A fixed act
 * query value selects the operation, and the remaining arguments travel as query parameters or,
 * for add and update, as the request body. Each call maps the server's CommonResponse envelope to
 * a plain value through one of two shared functions. data() unwraps the payload for reads and add,
 * and SUCCESS reduces update and delete to a Boolean. The Retrofit proxy is created once in the
 * constructor and reused for all calls.
 */
package com.jalnolin.common.data.defect.remote;

import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectDesc;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.Device_part;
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
import rx.functions.Func1;

/**
 * Defects through the "defect" path; the act query value names the operation after the method.
 * A failed response emits null (lists, records) or false (changes), as the other remote sources do.
 */
public class DefectRemoteDataSource implements DefectDataSource {

    /**
     * Retrofit proxy for the nested service interface; its annotations alone decide the HTTP
     * method, the path and the query names.
     */
    private final DefectService mDefectService;
    private final Logger mLogger;

    @Inject
    public DefectRemoteDataSource(Retrofit retrofit, Logger logger) {
        // retrofit.create builds the proxy from DefectService's annotations; the base URL and
        // converters come from the injected Retrofit instance.
        mDefectService = retrofit.create(DefectService.class);
        mLogger = logger;
    }

    /**
     * Generic, so one helper fits every payload type. A null response or success false gives null.
     * A successful response passes data through even when data is itself null, so subscribers
     * cannot tell a failure from an empty payload.
     */
    private static <T> Func1<CommonResponse<T>, T> data() {
        return response -> response != null && response.success ? response.data : null;
    }

    /**
     * Uses the raw CommonResponse type because update and delete carry no typed payload. Only a
     * non-null response with success true maps to true; anything else maps to false. Network
     * errors never reach this function and go to the subscriber's onError.
     */
    private static final Func1<CommonResponse, Boolean> SUCCESS =
            response -> response != null && response.success;

    @Override
    public Observable<DefectJs> addDefect(DefectBean defect) {
        return mDefectService.addDefect("add_defect", defect).map(data());
    }

    @Override
    public Observable<Boolean> updateDefect(DefectBean defect, int type) {
        // type goes out as its own query parameter next to act, while the defect travels in the
        // POST body.
        return mDefectService.updateDefect("update_defect", type, defect).map(SUCCESS);
    }

    @Override
    public Observable<Boolean> deleteDefect(long id) {
        return mDefectService.deleteDefect("delete_defect", id).map(SUCCESS);
    }

    @Override
    public Observable<DefectJsCount> defectLevelCountStationByStatus(int status, long start, long end, long company, long station) {
        // start and end stay numeric here, unlike getDefects, where they are passed as strings.
        return mDefectService.defectLevelCount("defect_level_count_station_by_status", status, start, end, company, station)
                .map(data());
    }

    @Override
    public Observable<List<Defect>> defectListByIds(String ids) {
        // ids is sent as one query value and is not split or checked on this side.
        return mDefectService.defectListByIds("defect_list_by_ids", ids).map(data());
    }

    @Override
    public Observable<List<Device_part>> devicePartByDeviceId(long deviceId, long subtype) {
        // deviceId is sent under the query name device, not deviceId.
        return mDefectService.devicePart("device_part_by_device_id", deviceId, subtype).map(data());
    }

    @Override
    public Observable<List<DefectDesc>> getDefectDescByDevicePart(long partId) {
        // partId goes out under the query name part.
        return mDefectService.defectDesc("defect_desc_by_device_part", partId).map(data());
    }

    @Override
    public Observable<List<DefectJs>> getDefects(long station, long safeRun, long company, String status, String level,
                                                 String start, String end, String part, String info, String overdue) {
        // Some query names differ from the Java names; safeRun, for example, becomes safe_run.
        // Retrofit leaves out a @Query parameter whose value is null, so a null filter omits that
        // key, while an empty string still sends the key with no value.
        return mDefectService.defectList("defect_list", station, safeRun, company, status, level, start, end, part, info, overdue)
                .map(data());
    }

    @Override
    public Observable<DefectBean> defectInfo(long id) {
        // Emits the full DefectBean or, on a failed response, null.
        return mDefectService.defectInfo("defect_info", id).map(data());
    }

    /**
     * Package-private. Every method hits the same "defect" path and differs only in its act value,
     * its other query values and, for the POSTs, its body.
     */
    interface DefectService {
        @POST("defect")
        Observable<CommonResponse<DefectJs>> addDefect(@Query("act") String act, @Body DefectBean defect);

        @POST("defect")
        Observable<CommonResponse> updateDefect(@Query("act") String act, @Query("type") int type, @Body DefectBean defect);

        @GET("defect")
        Observable<CommonResponse> deleteDefect(@Query("act") String act, @Query("id") long id);

        @GET("defect")
        Observable<CommonResponse<DefectJsCount>> defectLevelCount(@Query("act") String act, @Query("status") int status,
                                                                   @Query("start") long start, @Query("end") long end,
                                                                   @Query("company") long company, @Query("station") long station);

        @GET("defect")
        Observable<CommonResponse<List<Defect>>> defectListByIds(@Query("act") String act, @Query("ids") String ids);

        @GET("defect")
        Observable<CommonResponse<List<Device_part>>> devicePart(@Query("act") String act, @Query("device") long device,
                                                                 @Query("subtype") long subtype);

        @GET("defect")
        Observable<CommonResponse<List<DefectDesc>>> defectDesc(@Query("act") String act, @Query("part") long part);

        /**
         * The parameter order here must match the call in getDefects, because equal types sit side
         * by side and a swap would still compile.
         */
        @GET("defect")
        Observable<CommonResponse<List<DefectJs>>> defectList(@Query("act") String act, @Query("station") long station,
                                                              @Query("safe_run") long safeRun, @Query("company") long company,
                                                              @Query("status") String status, @Query("level") String level,
                                                              @Query("start") String start, @Query("end") String end,
                                                              @Query("part") String part, @Query("info") String info,
                                                              @Query("overdue") String overdue);

        @GET("defect")
        Observable<CommonResponse<DefectBean>> defectInfo(@Query("act") String act, @Query("id") long id);
    }
}
