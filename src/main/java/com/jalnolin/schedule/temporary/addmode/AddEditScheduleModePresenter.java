/*
 * Checks a duty mode's name and hours, turns each time into a number and sends the duty to the
 * repository. A null duty is added as new; a given duty is updated. The work runs on the io
 * scheduler and results arrive on the main thread, and bad input comes back as an error Observable
 * rather than a thrown exception.
 */
package com.jalnolin.schedule.temporary.addmode;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.model.ScheduleDuty;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds a duty mode (shift) to the team, or changes one.
 */
public class AddEditScheduleModePresenter {
    private final long mTeamId;
    private final ScheduleRepository mScheduleRepository;

    @Inject
    public AddEditScheduleModePresenter(long teamId, ScheduleRepository scheduleRepository) {
        mTeamId = teamId;
        mScheduleRepository = scheduleRepository;
    }

    /**
     * hours is "HH:mm-HH:mm"; emits the stored duty, or fails on hours in another form.
     */
    public Observable<ScheduleDuty> save(ScheduleDuty duty, String name, String hours) {
        // split drops trailing empty strings. "08:00~17:00" gives two parts. "08:00-" gives one
        // part and is rejected. "-17:00" gives "" and "17:00", and the empty part then fails in
        // parseInt.
        String[] parts = hours.trim().split("[-~]");
        if (name == null || name.trim().isEmpty() || parts.length != 2) {
            return Observable.error(new IllegalArgumentException("班次格式: 名称, 08:00-17:00"));
        }
        ScheduleDuty saved = duty == null ? new ScheduleDuty() : duty;
        saved.team = mTeamId;
        saved.name = name.trim();
        try {
            saved.start_hms = hms(parts[0]);
            saved.end_hms = hms(parts[1]);
        } catch (NumberFormatException e) {
            return Observable.error(new IllegalArgumentException("班次格式: 名称, 08:00-17:00"));
        }
        return (duty == null ? mScheduleRepository.addDuty(saved) : mScheduleRepository.updateDuty(saved))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static int hms(String time) {
        String[] hm = time.trim().split(":");
        // Example: "08:30" gives 8 * 100 + 30 = 830, "9" gives 900, and anything after a second
        // colon is ignored.
        return Integer.parseInt(hm[0]) * 100 + (hm.length > 1 ? Integer.parseInt(hm[1]) : 0);
    }
}
