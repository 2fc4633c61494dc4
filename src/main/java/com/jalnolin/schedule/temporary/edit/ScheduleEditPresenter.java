/*
 * Loads the edit tab's data for the chosen team and shown month and pushes it to the view. A load
 * resolves the company, then fetches in parallel the team's duties, its duty modes, the company's
 * teams with their members, and the company's users, and combines them into a new edit mode. The
 * previous mode's station is kept when the team is unchanged. Month moves and team choices update
 * the inherited state and reload, while saving changes is left to the activity.
 */
package com.jalnolin.schedule.temporary.edit;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.ScheduleDuty;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TeamUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.ScheduleTabPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * The edit tab: the chosen team's members with their duties of the month, and the team's duty
 * modes to give them; the changes are saved by the roster screen.
 */
public class ScheduleEditPresenter extends ScheduleTabPresenter<ScheduleEditView> {
    private final SysManRepository mSysManRepository;
    private final StationsRepository mStationsRepository;
    private final PermissionsController mPermissionsController;

    @Inject
    public ScheduleEditPresenter(SysManRepository sysManRepository, StationsRepository stationsRepository,
                                 ScheduleRepository scheduleRepository, UserCompanyManager userCompanyManager,
                                 PermissionsController permissionsController) {
        super(userCompanyManager, scheduleRepository);
        mSysManRepository = sysManRepository;
        mStationsRepository = stationsRepository;
        mPermissionsController = permissionsController;
    }

    @Override
    protected String teamKey() {
        // Each tab has its own preference key, so this tab remembers its team apart from the
        // others.
        return "schedule_edit_team";
    }

    public void initHeadData() {
        if (isViewAttached()) getView().setHeadDate(mYear, mMonth);
    }

    public void loadData(final ScheduleReActivity context, final boolean pullToRefresh) {
        // Resolved on the calling thread before the async work. This may replace an invalid mTeam
        // with the activity's default team.
        final long team = team(context);
        final String teamName = teamName(context);
        // The current mode, read now so its station can be carried over.
        final ScheduleEditMode old = context.getEditMode();
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<ScheduleEditMode>>() {
                    @Override
                    public Observable<ScheduleEditMode> call(Long company) {
                        // zip emits once, after all four sources have emitted. An error in any of
                        // them fails the whole load and reaches onError.
                        return Observable.zip(mScheduleRepository.scheduleList(company, team),
                                mScheduleRepository.dutyList(team),
                                mSysManRepository.teamListOfCompanyIncludeUser(company),
                                mSysManRepository.user_list_of_company(company),
                                new Func4<List<Schedule>, List<ScheduleDuty>, List<TeamUser>, List<SysUser>, ScheduleEditMode>() {
                                    @Override
                                    public ScheduleEditMode call(List<Schedule> schedules, List<ScheduleDuty> duties,
                                                                 List<TeamUser> teams, List<SysUser> users) {
                                        ScheduleEditMode mode = new ScheduleEditMode();
                                        mode.year = mYear;
                                        mode.month = mMonth;
                                        mode.team = team;
                                        mode.schedules = ScheduleData.ofMonth(schedules, mYear, mMonth);
                                        // A null duty list leaves the empty list in place, so
                                        // later code never sees null.
                                        if (duties != null) mode.duties = duties;
                                        // Members are gathered from every entry whose id matches
                                        // the team; users of other teams are left out.
                                        for (TeamUser teamUser : teams) {
                                            if (teamUser.id == team && teamUser.users != null) mode.users.addAll(teamUser.users);
                                        }
                                        for (SysUser user : users) {
                                            // Names are kept only for members: a company user who
                                            // is not in the team gets no entry.
                                            if (mode.users.contains(user.id)) mode.names.put(user.id, user.name);
                                        }
                                        // Example: reloading team 5 keeps the station of the old
                                        // team-5 mode. Switching to team 6 starts at 0 and takes
                                        // the station of the first schedule in the full fetched
                                        // list, not only the month's. With no schedules the
                                        // station stays 0 and its name null, which shows as an
                                        // empty title.
                                        if (old != null && old.team == team) {
                                            mode.station = old.station;
                                            mode.stationName = old.stationName;
                                        }
                                        if (mode.station <= 0 && !schedules.isEmpty()) {
                                            mode.station = schedules.get(0).station;
                                            mode.stationName = schedules.get(0).station_name;
                                        }
                                        return mode;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ScheduleEditMode>(getClass()) {
                    @Override
                    public void onNext(ScheduleEditMode mode) {
                        // An answer for a team that a later load replaced is dropped.
                        if (!isViewAttached() || mode.team != mTeam) return;
                        getView().setTitle(teamName);
                        getView().setStationTitle(mode.stationName);
                        getView().setData(mode);
                        getView().showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is shown only while a view is attached, with the pullToRefresh
                        // value this load was started with.
                        if (isViewAttached()) getView().showError(e, pullToRefresh);
                    }
                });
    }

    public void lastMonth(ScheduleReActivity context) {
        // The month moves first, then the header updates, then the load runs for the new month.
        moveMonth(-1);
        initHeadData();
        loadData(context, false);
    }

    public void nextMonth(ScheduleReActivity context) {
        moveMonth(1);
        initHeadData();
        loadData(context, false);
    }

    public void showTeamList(ScheduleReActivity context) {
        // After a valid choice, chooseTeam saves the team and calls reload, which runs loadData
        // without pull-to-refresh.
        chooseTeam(context);
    }

    @Override
    protected void reload(ScheduleReActivity context) {
        loadData(context, false);
    }
}
