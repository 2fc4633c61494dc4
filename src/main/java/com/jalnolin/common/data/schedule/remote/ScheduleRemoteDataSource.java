package com.jalnolin.common.data.schedule.remote;

import com.jalnolin.common.data.schedule.ScheduleDataSource;
import com.jalnolin.common.model.UpdateScheduleCheckIn;
import com.jalnolin.common.service.CommonResponse;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Duty schedules through the "schedule" path; act names the operation.
 */
public class ScheduleRemoteDataSource implements ScheduleDataSource {

    private final ScheduleService mScheduleService;

    @Inject
    public ScheduleRemoteDataSource(Retrofit retrofit) {
        mScheduleService = retrofit.create(ScheduleService.class);
    }

    @Override
    public Observable<Long> updateCheckInSchedule(UpdateScheduleCheckIn updateScheduleCheckIn) {
        // A failed response emits 0, which the caller reads as "not stored".
        return mScheduleService.updateCheckInSchedule("update_check_in_schedule", updateScheduleCheckIn)
                .map(response -> response != null && response.success && response.data != null ? response.data : 0L);
    }

    interface ScheduleService {
        @POST("schedule")
        Observable<CommonResponse<Long>> updateCheckInSchedule(@Query("act") String act, @Body UpdateScheduleCheckIn body);
    }
}
