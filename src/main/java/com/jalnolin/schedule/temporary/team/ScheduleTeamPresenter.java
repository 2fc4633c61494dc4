/*
 * Loads the chosen team's duties for the month held in mYear and mMonth, and hands the view a
 * ScheduleTeamMode with one pager page per member who has a duty that month. Month steps call
 * moveMonth first, then redraw the header and reload the data, so both use the new month. The
 * chosen team is stored under a key that includes the signed-in user's id.
 */
package com.jalnolin.schedule.temporary.team;

import com.jalnolin.common.dagger.qualifiers.UserId;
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

import java.util.List;

import javax.inject.Inject;

/**
 * The team tab: a month of the chosen team's duties, one page per member.
 */
public class ScheduleTeamPresenter extends ScheduleTabPresenter<ScheduleTeamView> {
    private final StationsRepository mStationsRepository;
    private final PermissionsController mPermissionsController;
    private final SysManRepository mSysManRepository;
    /**
     * Used only to build the preference key below.
     */
    private final long mUserId;

    @Inject
    public ScheduleTeamPresenter(StationsRepository stationsRepository, PermissionsController permissionsController,
                                 ScheduleRepository scheduleRepository, SysManRepository sysManRepository,
                                 UserCompanyManager userCompanyManager, @UserId long userId) {
        super(userCompanyManager, scheduleRepository);
        mStationsRepository = stationsRepository;
        mPermissionsController = permissionsController;
        mSysManRepository = sysManRepository;
        mUserId = userId;
    }

    @Override
    protected String teamKey() {
        // Example: user 42 stores the team under "schedule_team_42", so each user keeps a separate
        // choice, while the station and time tabs use fixed keys.
        return "schedule_team_" + mUserId;
    }

    public void initHeadData(ScheduleReActivity context) {
        if (!isViewAttached()) return;
        getView().setYMDText(mYear, mMonth);
        getView().setDays(daysOfMonth());
    }

    public void loadDataMain(final ScheduleReActivity context, final boolean pullToRefresh) {
        final long team = team(context);
        final String teamName = teamName(context);
        schedules(team).subscribe(new SimpleSubscriber<List<Schedule>>(getClass()) {
            @Override
            public void onNext(List<Schedule> all) {
                if (!isViewAttached()) return;
                ScheduleTeamMode mode = new ScheduleTeamMode();
                mode.year = mYear;
                mode.month = mMonth;
                mode.team = team;
                mode.teamName = teamName;
                // Only this month's duties go into the mode, so members without a duty this month
                // get no page.
                mode.schedules = ScheduleData.ofMonth(all, mYear, mMonth);
                for (Schedule schedule : mode.schedules) {
                    // Members are kept in first-duty order without repeats, and nameGridlist stays
                    // index-aligned with users, which TeamContentPresenter relies on. For example,
                    // duties by users 5, 8, 5 give users [5, 8] and pagerSize 2.
                    if (!mode.users.contains(schedule.user)) {
                        mode.users.add(schedule.user);
                        mode.nameGridlist.add(schedule.user_name);
                    }
                }
                mode.pagerSize = mode.users.size();
                getView().setActionBarTitle(teamName);
                getView().setData(mode);
                getView().showContent();
                getView().notifyBYMonth();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // pullToRefresh is passed through, so the view can tell a failed refresh from a
                // failed first load.
                if (isViewAttached()) getView().showError(e, pullToRefresh);
            }
        });
    }

    public void loadLastMonth(ScheduleReActivity context) {
        // moveMonth runs first so that the header and the fetch both use the new month.
        moveMonth(-1);
        initHeadData(context);
        loadDataMain(context, false);
    }

    public void loadNextMonth(ScheduleReActivity context) {
        moveMonth(1);
        initHeadData(context);
        loadDataMain(context, false);
    }

    public void loadDataByScheduleChanged(ScheduleReActivity context) {
        loadDataMain(context, false);
    }

    public void refreshDuty(ScheduleReActivity context) {
        loadDataMain(context, false);
    }

    /** The title picks the team. */
    public void loadByStationData(ScheduleReActivity context) {
        chooseTeam(context);
    }

    @Override
    protected void reload(ScheduleReActivity context) {
        loadDataMain(context, false);
    }
}
