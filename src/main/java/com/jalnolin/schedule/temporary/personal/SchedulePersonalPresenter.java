/*
 * Loads one team's schedules for the personal tab, chooses which member to show, and gives the
 * view a SchedulePersonalMode holding that member's entries. loadData takes the team and its name
 * from the base class and subscribes to schedules(team). It collects every member who has a
 * schedule, falls back to the first member when the chosen one is absent, then keeps only that
 * member's schedules and stations. mUser survives between loads, so a name pick, duty refresh or
 * reload keeps the same member when the team has them. mMode holds the last built mode for the
 * name dialog.
 */
package com.jalnolin.schedule.temporary.personal;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.temporary.ScheduleData;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.ScheduleTabPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * The personal tab: one member's duties, the signed-in user's first; the pages are months around
 * the current one.
 */
public class SchedulePersonalPresenter extends ScheduleTabPresenter<SchedulePersonalView> {
    /**
     * Signed-in user's id; it is the first member shown and is part of teamKey.
     */
    private final long mUserId;
    private final SysManRepository mSysManRepository;
    private final StationsRepository mStationsRepository;
    private final PermissionsController mPermissionsController;
    /**
     * Member shown now. It starts as the signed-in user and changes through showNameList or the
     * fallback in loadData.
     */
    private long mUser;
    /**
     * Starts empty, so showNameList before any load returns without a dialog.
     */
    private SchedulePersonalMode mMode = new SchedulePersonalMode();

    @Inject
    public SchedulePersonalPresenter(@UserId long userId, SysManRepository sysManRepository,
                                     StationsRepository stationsRepository, ScheduleRepository scheduleRepository,
                                     UserCompanyManager userCompanyManager, PermissionsController permissionsController) {
        super(userCompanyManager, scheduleRepository);
        mUserId = userId;
        mUser = userId;
        mSysManRepository = sysManRepository;
        mStationsRepository = stationsRepository;
        mPermissionsController = permissionsController;
    }

    @Override
    protected String teamKey() {
        // Including mUserId gives each signed-in user a different key.
        return "schedule_personal_team_" + mUserId;
    }

    public void loadData(final ScheduleReActivity context) {
        if (isViewAttached()) getView().showLoading();
        // Team and name are captured before the request, so the result is labelled with the team
        // that was requested.
        final long team = team(context);
        final String teamName = teamName(context);
        schedules(team).subscribe(new SimpleSubscriber<List<Schedule>>(getClass()) {
            @Override
            public void onNext(List<Schedule> all) {
                // A result that arrives after the view detached is dropped, including the
                // closeLoading call.
                if (!isViewAttached()) return;
                SchedulePersonalMode mode = new SchedulePersonalMode();
                mode.team = team;
                mode.teamName = teamName;
                for (Schedule schedule : all) {
                    // Keys are user ids in a LinkedHashMap: each member appears once, in order of
                    // their first schedule, and a later entry's name replaces an earlier one.
                    mode.users.put(schedule.user, schedule.user_name);
                }
                // If the shown member is not in this team, switch to the first member; with no
                // schedules at all, mUser stays unchanged.
                if (!mode.users.containsKey(mUser) && !mode.users.isEmpty()) mUser = mode.users.keySet().iterator().next();
                mode.user = mUser;
                // With no members the title name is the string "-1".
                mode.name = mode.users.containsKey(mUser) ? mode.users.get(mUser) : "-1";
                for (Schedule schedule : all) {
                    // Collects each distinct station of this member in first-seen order.
                    if (schedule.user == mUser) {
                        mode.schedules.add(schedule);
                        mode.mapStation.put(schedule.station, schedule.station_name);
                    }
                }
                // Stored before the view calls, so showNameList lists this team's members.
                mMode = mode;
                getView().setTitle(teamName, mode.name);
                getView().setData(mode);
                getView().closeLoading();
                getView().showContent();
            }

            @Override
            public void onError(Throwable e) {
                // Loading is closed, but no content or error state is shown here.
                super.onError(e);
                if (isViewAttached()) getView().closeLoading();
            }
        });
    }

    /** The header follows the page: page CENTER is the current month. */
    public void loadHeadData(ScheduleReActivity context, int position) {
        // The offset position - CENTER goes to ScheduleData.monthAt; Calendar.MONTH is zero-based,
        // so +1 gives 1 to 12.
        Calendar month = ScheduleData.monthAt(position - ScheduleData.CENTER);
        if (isViewAttached()) getView().setDateText(month.get(Calendar.MONTH) + 1, month.get(Calendar.YEAR));
    }

    public void notifyDuty(ScheduleReActivity context) {
        // A duty change triggers a full reload that keeps the current member.
        loadData(context);
    }

    public void showTeamList(ScheduleReActivity context) {
        // Team choice is handled by the base class's chooseTeam.
        chooseTeam(context);
    }

    /** Lets the user pick another member of the team. */
    public void showNameList(final ScheduleReActivity context) {
        // Ids and names come from the same LinkedHashMap in the same order, so dialog index i is
        // ids.get(i).
        final List<Long> ids = new ArrayList<>(mMode.users.keySet());
        if (ids.isEmpty()) return;
        CharSequence[] names = mMode.users.values().toArray(new CharSequence[0]);
        Rx.listDialog(context, "选择人员", names).subscribe(new SimpleSubscriber<Integer>(getClass()) {
            @Override
            public void onNext(Integer which) {
                // Cancelled or out-of-range picks are ignored.
                if (which == null || which < 0 || which >= ids.size()) return;
                mUser = ids.get(which);
                loadData(context);
            }
        });
    }

    @Override
    protected void reload(ScheduleReActivity context) {
        // The base-class reload hook reloads the current team and keeps mUser.
        loadData(context);
    }
}
