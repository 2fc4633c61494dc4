package com.jalnolin.common.data.schedule;

import com.jalnolin.common.model.UpdateScheduleCheckIn;

import rx.Observable;

/**
 * Duty schedules; every call returns an Rx Observable.
 */
public interface ScheduleDataSource {

    /**
     * Records a check-in at the start (ischeck_on 1) or end (2) of a duty; emits the id of the
     * stored check-in, 0 or less when it was not stored.
     */
    Observable<Long> updateCheckInSchedule(UpdateScheduleCheckIn updateScheduleCheckIn);
}
