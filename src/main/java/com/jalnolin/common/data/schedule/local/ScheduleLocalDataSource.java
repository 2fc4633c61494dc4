/*
 * Local ScheduleDataSource that holds no schedules: apart from the check-in call, each method
 * returns Observable.empty(), which completes at once without emitting. A subscriber therefore
 * sees only onCompleted, never a list, a duty or a boolean, and anything it does in onNext is
 * skipped.
 */
package com.jalnolin.common.data.schedule.local;

import com.jalnolin.common.data.schedule.ScheduleDataSource;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.ScheduleDuty;
import com.jalnolin.common.model.UpdateScheduleCheckIn;

import java.util.List;

import rx.Observable;

public class ScheduleLocalDataSource implements ScheduleDataSource {

    @Override
    public Observable<Long> updateCheckInSchedule(UpdateScheduleCheckIn updateScheduleCheckIn) {
        return null;
    }

    @Override
    public Observable<List<Schedule>> scheduleList(long company, long team) {
        // A caller waiting for a list receives none at all, not an empty list.
        return Observable.empty();
    }

    @Override
    public Observable<Schedule> addSchedule(Schedule schedule) {
        return Observable.empty();
    }

    @Override
    public Observable<Boolean> deleteSchedule(long id) {
        return Observable.empty();
    }

    @Override
    public Observable<List<ScheduleDuty>> dutyList(long team) {
        return Observable.empty();
    }

    @Override
    public Observable<ScheduleDuty> addDuty(ScheduleDuty duty) {
        return Observable.empty();
    }

    @Override
    public Observable<ScheduleDuty> updateDuty(ScheduleDuty duty) {
        return Observable.empty();
    }
}
