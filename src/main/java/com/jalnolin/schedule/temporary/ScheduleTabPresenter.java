/*
 * Base of the roster tab presenters: it keeps the chosen team id and the shown year and month, and
 * loads a team's duties for the current company. Subclasses supply the preference key for their
 * team and what a reload does. The team id is read from preferences by getDefaultTeam, checked
 * against the activity's team map by team, and written back by saveDefaultTeam and after a choice
 * in chooseTeam, which then calls reload.
 */
package com.jalnolin.schedule.temporary;

import android.content.Context;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * What the roster tabs share: the chosen team (kept per tab in the preferences), the shown month,
 * and loading the company's duties of a team.
 */
public abstract class ScheduleTabPresenter<V extends MvpView> extends MvpBasePresenter<V> {
    protected final UserCompanyManager mUserCompanyManager;
    protected final ScheduleRepository mScheduleRepository;
    /**
     * -1 stands for no team chosen; team() treats any value of zero or below the same way.
     */
    protected long mTeam = -1;
    protected int mYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * The month is 1-based (January = 1), while Calendar months start at 0. Year and month come
     * from the clock once, when the presenter is made.
     */
    protected int mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

    protected ScheduleTabPresenter(UserCompanyManager userCompanyManager, ScheduleRepository scheduleRepository) {
        mUserCompanyManager = userCompanyManager;
        mScheduleRepository = scheduleRepository;
    }

    /** The preference key of this tab's team. */
    protected abstract String teamKey();

    public void getDefaultTeam(Context context) {
        // A missing key gives "-1", meaning no team; a stored value that is not a number makes
        // parseLong throw NumberFormatException.
        mTeam = Long.parseLong(SharePreferenceUtil.getString(context, teamKey(), "-1"));
    }

    public void saveDefaultTeam(Context context) {
        SharePreferenceUtil.saveString(context, teamKey(), String.valueOf(mTeam));
    }

    public long getTeamId() {
        return mTeam;
    }

    /** The chosen team, or the company's first one while none is chosen. */
    protected long team(ScheduleReActivity context) {
        // Example: a saved id of 7 that is absent from the activity's team map is replaced by
        // context.getTeam(), and that replacement is kept in mTeam.
        if (mTeam <= 0 || !context.getTeamMap().containsKey(mTeam)) mTeam = context.getTeam();
        return mTeam;
    }

    protected String teamName(ScheduleReActivity context) {
        Team team = context.getTeamMap().get(team(context));
        return team == null ? "" : team.name;
    }

    /** All duties of the team. */
    protected Observable<List<Schedule>> schedules(final long team) {
        // The company id is fetched first and the duty list is requested with it. The work runs on
        // the io scheduler and results arrive on the Android main thread.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<Schedule>>>() {
                    @Override
                    public Observable<List<Schedule>> call(Long company) {
                        return mScheduleRepository.scheduleList(company, team);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected void moveMonth(int delta) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time fields, so only the year, the month and day 1 count. add then
        // rolls across years: month 12 plus 1 gives month 1 of mYear + 1, and month 1 minus 1
        // gives month 12 of mYear - 1.
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        calendar.add(Calendar.MONTH, delta);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
    }

    protected int daysOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        // getActualMaximum gives the real length of the shown month, for example 29 for February
        // of a leap year and 28 otherwise.
        return calendar.getActualMaximum(Calendar.DATE);
    }

    /** Lets the user pick another team, then reloads the tab. */
    protected void chooseTeam(final ScheduleReActivity context) {
        final List<Team> teams = context.getTeamList();
        // With no teams no dialog is shown.
        if (teams.isEmpty()) return;
        Rx.listDialog(context, "选择团队", context.getTeamItems())
                .subscribe(new SimpleSubscriber<Integer>(getClass()) {
                    @Override
                    public void onNext(Integer which) {
                        // A null choice or one outside the team list is ignored, and mTeam stays
                        // as it was.
                        if (which == null || which < 0 || which >= teams.size()) return;
                        mTeam = teams.get(which).id;
                        // The choice is stored before reloading, so it survives the tab being
                        // recreated.
                        saveDefaultTeam(context);
                        reload(context);
                    }
                });
    }

    protected abstract void reload(ScheduleReActivity context);
}
