/*
 * Fetches object-model option lists from the server's model endpoint and hands back only their
 * payloads. The constructor has Retrofit build an implementation of the nested service interface.
 * Each public lookup calls one service method with a fixed act string that names the operation. It
 * then maps the CommonResponse wrapper to its data list. BizType holds the codes callers pass as
 * biz.
 */
package com.jalnolin.common.data.objectmodel.remote;

import com.jalnolin.common.data.objectmodel.ObjectModelDataSource;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class ObjectModeRemoteDataSource implements ObjectModelDataSource {

    private final ObjectModeService mObjectModeService;

    @Inject public ObjectModeRemoteDataSource(Retrofit retrofit) {
        mObjectModeService = retrofit.create(ObjectModeService.class);
    }

    @Override public Observable<List<DialogItem>> getSysModeList(int biz) {
        // The act query value picks the operation on the shared endpoint; biz 1
        // (BizType.BIZ_DEFECT) requests model?act=supported_objtypes&biz=1.
        return mObjectModeService.supported_objtypes("supported_objtypes", biz)
                .map(new Func1<CommonResponse<List<DialogItem>>, List<DialogItem>>() {
                    @Override public List<DialogItem> call(CommonResponse<List<DialogItem>> listCommonResponse) {
                        // Only the payload is passed on, so callers never see the wrapper or its
                        // success flag.
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<List<DialogItem>> subChildTypes(int ptype, int subtype) {
        // For example, ptype 3 and subtype 5 request model?act=subChildTypes&ptype=3&subtype=5.
        return mObjectModeService.subChildTypes("subChildTypes", ptype, subtype)
                .map(new Func1<CommonResponse<List<DialogItem>>, List<DialogItem>>() {
                    @Override public List<DialogItem> call(CommonResponse<List<DialogItem>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    /**
     * Both calls are GETs to the same relative path, resolved against the Retrofit base URL, and
     * are told apart only by their query parameters.
     */
    interface ObjectModeService {
        @GET("model") Observable<CommonResponse<List<DialogItem>>> supported_objtypes(
                @Query("act") String supportedObjtypes, @Query("biz") int biz);

        @GET("model") Observable<CommonResponse<List<DialogItem>>> subChildTypes(
                @Query("act") String subChildTypes, @Query("ptype") int ptype, @Query("subtype") int subtype);
    }

    public static class BizType {
        public static final int BIZ_DEFECT = 1;
        public static final int BIZ_MAINTENANCE = 4;
    }
}
