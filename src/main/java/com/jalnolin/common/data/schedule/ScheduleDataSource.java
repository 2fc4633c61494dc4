package com.jalnolin.common.data.schedule;

import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.ScheduleDuty;
import com.jalnolin.common.model.UpdateScheduleCheckIn;

import java.util.List;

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

    /** The duties of a team (every team when team is -1) in the company. */
    Observable<List<Schedule>> scheduleList(long company, long team);

    /** Stores a new duty; emits it with its id. */
    Observable<Schedule> addSchedule(Schedule schedule);

    Observable<Boolean> deleteSchedule(long id);

    /** The duty modes (shifts) of a team. */
    Observable<List<ScheduleDuty>> dutyList(long team);

    Observable<ScheduleDuty> addDuty(ScheduleDuty duty);

    Observable<ScheduleDuty> updateDuty(ScheduleDuty duty);
}
