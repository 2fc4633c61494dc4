/*
 * Loads the chosen team's duties and keeps those of the month held in mYear and mMonth. It then
 * totals each member's duty count and minutes into one text line per member, for a single-page
 * ScheduleTimeMode. Month steps call moveMonth before redrawing the header and reloading the data,
 * so both use the new month. saveDefault stores the chosen team under this tab's own fixed key.
 */
package com.jalnolin.schedule.temporary.time;

import android.content.Context;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.ScheduleTabPresenter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The work-hours tab: for the chosen team and month, each member's number of duties and hours.
 */
public class ScheduleTimePresenter extends ScheduleTabPresenter<ScheduleTimeView> {
    private final PermissionsController mPermissionsController;
    private final StationsRepository mStationsRepository;
    private final SysManRepository mSysManRepository;

    @Inject
    public ScheduleTimePresenter(PermissionsController permissionsController, UserCompanyManager userCompanyManager,
                                 StationsRepository stationsRepository, ScheduleRepository scheduleRepository,
                                 SysManRepository sysManRepository) {
        super(userCompanyManager, scheduleRepository);
        mPermissionsController = permissionsController;
        mStationsRepository = stationsRepository;
        mSysManRepository = sysManRepository;
    }

    @Override
    protected String teamKey() {
        // A fixed key, the same for every signed-in user, unlike the team tab's per-user key.
        return "schedule_time_team";
    }

    public void saveDefault(Context context) {
        saveDefaultTeam(context);
    }

    public void initHeadData(ScheduleReActivity context) {
        if (!isViewAttached()) return;
        getView().setHeadDate(mYear, mMonth);
        getView().setDays(daysOfMonth());
    }

    public void loadDataMain(final ScheduleReActivity context) {
        final String teamName = teamName(context);
        schedules(team(context)).subscribe(new SimpleSubscriber<List<Schedule>>(getClass()) {
            @Override
            public void onNext(List<Schedule> all) {
                if (!isViewAttached()) return;
                ScheduleTimeMode mode = new ScheduleTimeMode();
                mode.year = mYear;
                mode.month = mMonth;
                mode.schedules = ScheduleData.ofMonth(all, mYear, mMonth);
                // Keyed by user_name, so two members with the same name share one line; the
                // LinkedHashMap keeps the lines in the order each name first appears.
                Map<String, int[]> perUser = new LinkedHashMap<>();
                for (Schedule schedule : mode.schedules) {
                    int[] sum = perUser.get(schedule.user_name);
                    // sum[0] counts duties and sum[1] adds up minutes().
                    if (sum == null) perUser.put(schedule.user_name, sum = new int[2]);
                    sum[0]++;
                    sum[1] += schedule.minutes();
                }
                for (Map.Entry<String, int[]> entry : perUser.entrySet()) {
                    // Example: 3 duties totalling 1470 minutes give "name  3个班  24.5小时", since
                    // 1470 / 60f = 24.5, shown with one decimal.
                    mode.timeList.add(String.format(Locale.CHINA, "%s  %d个班  %.1f小时", entry.getKey(),
                            entry.getValue()[0], entry.getValue()[1] / 60f));
                }
                // The totals are always shown as a single page, however many members there are.
                mode.pageSize = 1;
                getView().setTitle(teamName);
                // Visibility is on only when at least one line was built, that is, when the month
                // has a duty.
                getView().setShowVisibility(!mode.timeList.isEmpty());
                getView().setData(mode);
                getView().showContent();
                getView().notifyChilde();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // false marks the error as not coming from a pull-to-refresh.
                if (isViewAttached()) getView().showError(e, false);
            }
        });
    }

    public void loadDataLast(ScheduleReActivity context) {
        // moveMonth runs first so the header and the fetch both use the new month; loadDataNext
        // steps forward with +1.
        moveMonth(-1);
        initHeadData(context);
        loadDataMain(context);
    }

    public void loadDataNext(ScheduleReActivity context) {
        moveMonth(1);
        initHeadData(context);
        loadDataMain(context);
    }

    public void loadDataBySave(ScheduleReActivity context) {
        loadDataMain(context);
    }

    public void clickTitle1(ScheduleReActivity context) {
        chooseTeam(context);
    }

    @Override
    protected void reload(ScheduleReActivity context) {
        loadDataMain(context);
    }
}
