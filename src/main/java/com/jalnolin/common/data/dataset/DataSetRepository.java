/*
 * Wraps a Retrofit service for the "dataset" endpoint. Each public method fills in a fixed act
 * string and passes the caller's arguments through as query parameters or a body. child_objects
 * and readObject unwrap the data field of the CommonResponse envelope. updPointOfMcu returns the
 * envelope itself. One service proxy is built at construction and reused for every call.
 */
package com.jalnolin.common.data.dataset;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.SysModelDevice;
import com.jalnolin.common.model.TransforRatio;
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

@PerApp
public class DataSetRepository {

    interface DataSetService {

        @GET("dataset")
        Observable<CommonResponse<List<DialogItem>>> child_objects(
                @Query("act") String act,
                @Query("ptype") int ptype,
                @Query("pid") int pid,
                @Query("objtype") int objtype
        );

        @GET("dataset")
        Observable<CommonResponse<SysModelDevice>> readObject(
                @Query("act") String act,
                @Query("objtype") int objtype,
                @Query("objid") int objid
        );

        /**
         * Retrofit's configured converter serializes the TransforRatio into the POST body, while
         * act still travels as a query parameter.
         */
        @POST("dataset")
        Observable<CommonResponse> upd_points_of_mcu(
                @Query("act") String act,
                @Body TransforRatio transforRatio
        );
    }

    private final DataSetService mDataSetService;

    @Inject
    public DataSetRepository(Retrofit retrofit) {
        this.mDataSetService = retrofit.create(DataSetService.class);
    }

    /**
     * The whole envelope is returned, so the caller must check whether the update succeeded.
     */
    public Observable<CommonResponse> updPointOfMcu(TransforRatio transforRatio) {
        return mDataSetService.upd_points_of_mcu("upd_points_of_mcu", transforRatio);
    }

    /**
     * The success flag is not checked, so data is emitted as delivered and may be null when the
     * server omits it.
     */
    public Observable<List<DialogItem>> child_objects(int ptype, int pid, int objtype) {
        return mDataSetService.child_objects("child_objects", ptype, pid, objtype)
                .map(new Func1<CommonResponse<List<DialogItem>>, List<DialogItem>>() {
                    @Override
                    public List<DialogItem> call(CommonResponse<List<DialogItem>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    /**
     * objype is sent as the objtype query parameter. The emitted item is the data field, whatever
     * the success flag says.
     */
    public Observable<SysModelDevice> readObject(int objype, int objid) {
        return mDataSetService.readObject("readObject", objype, objid)
                .map(new Func1<CommonResponse<SysModelDevice>, SysModelDevice>() {
                    @Override
                    public SysModelDevice call(CommonResponse<SysModelDevice> objectCommonResponse) {
                        return objectCommonResponse.data;
                    }
                });

    }

}
