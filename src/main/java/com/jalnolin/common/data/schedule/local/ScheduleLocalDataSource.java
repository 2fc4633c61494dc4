package com.jalnolin.common.data.schedule.local;

import com.jalnolin.common.data.schedule.ScheduleDataSource;
import com.jalnolin.common.model.UpdateScheduleCheckIn;

import rx.Observable;

public class ScheduleLocalDataSource implements ScheduleDataSource {

    @Override
    public Observable<Long> updateCheckInSchedule(UpdateScheduleCheckIn updateScheduleCheckIn) {
        return null;
    }
}
