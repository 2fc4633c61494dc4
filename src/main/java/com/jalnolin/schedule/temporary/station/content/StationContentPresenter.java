/*
 * Builds one month page of the station tab from the data the tab loaded: the page position picks
 * the month, that month's duties are kept, and each duty becomes a row labeled with the person on
 * duty.
 */
package com.jalnolin.schedule.temporary.station.content;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.schedule.temporary.ScheduleContentView;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.station.ScheduleStationMode;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * One month of the station tab: who is on duty at the station, day by day.
 */
public class StationContentPresenter extends MvpBasePresenter<ScheduleContentView> {
    private final ScheduleRepository mScheduleRepository;

    @Inject
    public StationContentPresenter(ScheduleRepository scheduleRepository) {
        mScheduleRepository = scheduleRepository;
    }

    public void load(ScheduleStationMode mode, int position) {
        // With no view or no data yet, the page keeps what it already shows.
        if (!isViewAttached() || mode == null) return;
        Calendar month = ScheduleData.monthAt(position - ScheduleData.CENTER);
        List<String> rows = new ArrayList<>();
        // Calendar months count from 0, so the +1 gives the 1-to-12 month that ofMonth takes.
        for (Schedule schedule : ScheduleData.ofMonth(mode.schedules, month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)) {
            rows.add(ScheduleData.row(schedule, schedule.user_name));
        }
        getView().setRows(rows);
    }
}
