/*
 * Serves duty schedules and duty modes to callers through ScheduleDataSource, holding a remote and
 * a local source chosen by the Remote and Local qualifiers. Every method passes its arguments
 * straight to the remote source and returns that source's Observable unchanged. Errors, empty
 * results and timing therefore all come from the remote source.
 */
package com.jalnolin.common.data.schedule;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.ScheduleDuty;
import com.jalnolin.common.model.UpdateScheduleCheckIn;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Held once per app scope. Schedules live on the server.
 */
@PerApp
public class ScheduleRepository implements ScheduleDataSource {

    /**
     * Receives every call this class forwards.
     */
    private final ScheduleDataSource mRemoteDataSource;
    private final ScheduleDataSource mLocalDataSource;

    @Inject
    public ScheduleRepository(@Remote ScheduleDataSource remoteDataSource, @Local ScheduleDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<Long> updateCheckInSchedule(UpdateScheduleCheckIn updateScheduleCheckIn) {
        return mRemoteDataSource.updateCheckInSchedule(updateScheduleCheckIn);
    }

    @Override
    public Observable<List<Schedule>> scheduleList(long company, long team) {
        return mRemoteDataSource.scheduleList(company, team);
    }

    @Override
    public Observable<Schedule> addSchedule(Schedule schedule) {
        return mRemoteDataSource.addSchedule(schedule);
    }

    @Override
    public Observable<Boolean> deleteSchedule(long id) {
        // Emits true only when the server reported success.
        return mRemoteDataSource.deleteSchedule(id);
    }

    @Override
    public Observable<List<ScheduleDuty>> dutyList(long team) {
        return mRemoteDataSource.dutyList(team);
    }

    @Override
    public Observable<ScheduleDuty> addDuty(ScheduleDuty duty) {
        return mRemoteDataSource.addDuty(duty);
    }

    @Override
    public Observable<ScheduleDuty> updateDuty(ScheduleDuty duty) {
        return mRemoteDataSource.updateDuty(duty);
    }
}
