package com.jalnolin.common.data.meas;

import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Measurement points of measured objects, through the "meas" path.
 */
public class MeasRepository {

    private final MeasService mMeasService;

    @Inject
    public MeasRepository(Retrofit retrofit) {
        mMeasService = retrofit.create(MeasService.class);
    }

    /**
     * The points of the objects ids of type objType (0x01F4 analog, 0x01F5 digital, 0x01F6
     * accumulated, ...). A failed response emits null.
     */
    public Observable<List<PointInfo>> points_info2(int objType, long[] ids) {
        StringBuilder idList = new StringBuilder();
        for (long id : ids) {
            if (idList.length() > 0) {
                idList.append(',');
            }
            idList.append(id);
        }
        return mMeasService.pointsInfo("points_info2", objType, idList.toString())
                .map(response -> response != null && response.success ? response.data : null);
    }

    interface MeasService {
        @GET("meas")
        Observable<CommonResponse<List<PointInfo>>> pointsInfo(@Query("act") String act, @Query("objtype") int objType,
                                                               @Query("ids") String ids);
    }
}
