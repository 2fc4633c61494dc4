package com.jalnolin.schedule.temporary.edit.content;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.ScheduleDuty;
import com.jalnolin.schedule.temporary.ScheduleContentView;
import com.jalnolin.schedule.temporary.edit.ScheduleEditMode;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * One member's page of the edit tab: every day of the month with its duty; a day can be given
 * another duty (or none), which stays a change until the roster is saved.
 */
public class EditContentPresenter extends MvpBasePresenter<ScheduleContentView> {
    private final ScheduleRepository mScheduleRepository;

    @Inject
    public EditContentPresenter(ScheduleRepository scheduleRepository) {
        mScheduleRepository = scheduleRepository;
    }

    /** yyyymmdd of each day of the mode's month. */
    public List<Integer> days(ScheduleEditMode mode) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mode.year, mode.month - 1, 1);
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DATE); day++) {
            days.add(mode.year * 10000 + mode.month * 100 + day);
        }
        return days;
    }

    public void load(ScheduleEditMode mode, int position) {
        if (!isViewAttached() || mode == null || position >= mode.users.size()) return;
        long user = mode.users.get(position);
        List<String> rows = new ArrayList<>();
        for (int ymd : days(mode)) {
            Schedule schedule = mode.dutyOf(user, ymd);
            rows.add(String.format(Locale.CHINA, "%02d日  %s", ymd % 100, schedule == null ? "休息" : schedule.duty_name));
        }
        getView().setRows(rows);
    }

    /** Gives the member the duty (null for none) on the day. */
    public void change(ScheduleEditMode mode, long company, int position, int ymd, ScheduleDuty duty) {
        long user = mode.users.get(position);
        Schedule change = new Schedule();
        change.company = company;
        change.team = mode.team;
        change.station = mode.station;
        change.station_name = mode.stationName;
        change.user = user;
        change.user_name = mode.names.get(user);
        change.ymd = ymd;
        if (duty != null) {
            change.duty = duty.id;
            change.duty_name = duty.name;
            change.start_hms = duty.start_hms;
            change.end_hms = duty.end_hms;
        }
        mode.changeID.put(ScheduleEditMode.key(user, ymd), change);
        load(mode, position);
    }
}
