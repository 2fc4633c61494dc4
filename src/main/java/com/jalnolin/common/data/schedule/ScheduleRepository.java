package com.jalnolin.common.data.schedule;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.UpdateScheduleCheckIn;

import javax.inject.Inject;

import rx.Observable;

/**
 * Held once per app scope. Schedules live on the server.
 */
@PerApp
public class ScheduleRepository implements ScheduleDataSource {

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
}
