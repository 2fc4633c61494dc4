/*
 * Turns one month page of the personal tab into text rows. The page position's offset from
 * ScheduleData.CENTER picks the month, and ScheduleData.ofMonth selects that month's schedules
 * from the mode. Each schedule becomes a row labelled with its station name, and the rows go to
 * the view through setRows. Nothing is fetched here, so a page shows only what the given mode
 * already holds.
 */
package com.jalnolin.schedule.temporary.personal.content;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.schedule.temporary.ScheduleContentView;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalMode;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * One month of the personal tab: the member's duties of that month.
 */
public class PersonalContentPresenter extends MvpBasePresenter<ScheduleContentView> {
    private final long mUserId;
    private final StationsRepository mStationsRepository;
    private final PermissionsController mPermissionsController;
    private final ScheduleRepository mScheduleRepository;

    @Inject
    public PersonalContentPresenter(@UserId long userId, StationsRepository stationsRepository,
                                    PermissionsController permissionsController, ScheduleRepository scheduleRepository) {
        mUserId = userId;
        mStationsRepository = stationsRepository;
        mPermissionsController = permissionsController;
        mScheduleRepository = scheduleRepository;
    }

    public void load(SchedulePersonalMode mode, int position) {
        // Nothing is shown without an attached view or before the tab has built a mode.
        if (!isViewAttached() || mode == null) return;
        // The same offset from CENTER as the tab header, so a page and the header name the same
        // month.
        Calendar month = ScheduleData.monthAt(position - ScheduleData.CENTER);
        List<String> rows = new ArrayList<>();
        // Calendar.MONTH is zero-based, so +1 gives the 1 to 12 month that ofMonth receives.
        for (Schedule schedule : ScheduleData.ofMonth(mode.schedules, month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1)) {
            rows.add(ScheduleData.row(schedule, schedule.station_name));
        }
        getView().setRows(rows);
    }
}
