/*
 * Talks to the server's schedule endpoint through a Retrofit-made ScheduleService, one request per
 * call, each tagged by an act query value that selects the operation. Every method unwraps the
 * CommonResponse into the value the ScheduleDataSource contract promises. That is the data payload
 * for lists and saved objects, a success flag for deletion, and an id for check-ins.
 */
package com.jalnolin.common.data.schedule.remote;

import com.jalnolin.common.data.schedule.ScheduleDataSource;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.ScheduleDuty;
import com.jalnolin.common.model.UpdateScheduleCheckIn;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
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

    @Override
    public Observable<List<Schedule>> scheduleList(long company, long team) {
        // Passes on response.data as received, without looking at the success flag, so what a
        // failed call emits depends on the data the server sent.
        return mScheduleService.scheduleList("schedule_list", company, team).map(response -> response.data);
    }

    @Override
    public Observable<Schedule> addSchedule(Schedule schedule) {
        return mScheduleService.addSchedule("add_schedule", schedule).map(response -> response.data);
    }

    @Override
    public Observable<Boolean> deleteSchedule(long id) {
        // Ignores the data payload: a reply with success true emits true, while a null reply or
        // success false emits false.
        return mScheduleService.deleteSchedule("del_schedule", id).map(response -> response != null && response.success);
    }

    @Override
    public Observable<List<ScheduleDuty>> dutyList(long team) {
        return mScheduleService.dutyList("duty_list", team).map(response -> response.data);
    }

    @Override
    public Observable<ScheduleDuty> addDuty(ScheduleDuty duty) {
        // Adding and updating share one POST method and body type; only the act string differs,
        // add_duty here and update_duty below.
        return mScheduleService.saveDuty("add_duty", duty).map(response -> response.data);
    }

    @Override
    public Observable<ScheduleDuty> updateDuty(ScheduleDuty duty) {
        return mScheduleService.saveDuty("update_duty", duty).map(response -> response.data);
    }

    interface ScheduleService {
        @GET("schedule")
        Observable<CommonResponse<List<Schedule>>> scheduleList(@Query("act") String act, @Query("company") long company,
                                                                @Query("team") long team);

        @POST("schedule")
        Observable<CommonResponse<Schedule>> addSchedule(@Query("act") String act, @Body Schedule schedule);

        /**
         * Deletion sends the id in the query string with no body; the reply's data is typed Object
         * because only success is read.
         */
        @POST("schedule")
        Observable<CommonResponse<Object>> deleteSchedule(@Query("act") String act, @Query("id") long id);

        @GET("schedule")
        Observable<CommonResponse<List<ScheduleDuty>>> dutyList(@Query("act") String act, @Query("team") long team);

        @POST("schedule")
        Observable<CommonResponse<ScheduleDuty>> saveDuty(@Query("act") String act, @Body ScheduleDuty duty);

        @POST("schedule")
        Observable<CommonResponse<Long>> updateCheckInSchedule(@Query("act") String act, @Body UpdateScheduleCheckIn body);
    }
}
