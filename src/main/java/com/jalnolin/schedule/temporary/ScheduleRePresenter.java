/*
 * Drives the roster activity. start shows loading, resolves the current company, and loads its
 * teams into mTeams and mTeamMap. It then asks whether the user may edit the roster and delivers
 * the answer to the view on the main thread, after which notifyChild lets the tabs load. The team
 * getters read what start stored, so they are empty (getTeam gives -1) until start succeeds.
 * saveData takes the edit tab's changed days and, one change after another, deletes the old duties
 * of that day and adds the new duty, then clears the changes and tells the view.
 */
package com.jalnolin.schedule.temporary;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.temporary.edit.ScheduleEditMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the company's teams and whether the user may change the roster, then lets every tab load;
 * saves the duties changed on the edit tab.
 */
public class ScheduleRePresenter implements ScheduleReContract.Presenter {
    private final Logger mLogger = Logger.getLogger(ScheduleRePresenter.class);
    private final ScheduleReContract.View mView;
    private final SysManRepository mSysManRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final ScheduleRepository mScheduleRepository;
    private final PermissionsController mPermissionsController;
    private final long mUserId;

    /**
     * Set in start from currentCompanyId, and 0 before that.
     */
    private long mCompany;
    private List<Team> mTeams = new ArrayList<>();
    /**
     * LinkedHashMap keeps the teams in list order. The map is cleared and refilled rather than
     * replaced, so a caller holding getTeamMap() sees the new teams. With duplicate ids, the later
     * team wins.
     */
    private final Map<Long, Team> mTeamMap = new LinkedHashMap<>();

    @Inject
    public ScheduleRePresenter(ScheduleReContract.View view, SysManRepository sysManRepository,
                               UserCompanyManager userCompanyManager, ScheduleRepository scheduleRepository,
                               PermissionsController permissionsController, @UserId long userId) {
        mView = view;
        mSysManRepository = sysManRepository;
        mUserCompanyManager = userCompanyManager;
        mScheduleRepository = scheduleRepository;
        mPermissionsController = permissionsController;
        mUserId = userId;
    }

    @Override
    public void start() {
        mView.showLoading();
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        mCompany = company;
                        // The nested flatMaps keep the team load and the permission check in one
                        // chain, so one subscriber gets the final Boolean.
                        return mSysManRepository.teamListOfCompany(company)
                                .flatMap(new Func1<List<Team>, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> call(List<Team> teams) {
                                        // A null team list becomes empty, so getTeam returns -1
                                        // and getTeamItems returns an empty array.
                                        mTeams = teams == null ? new ArrayList<Team>() : teams;
                                        mTeamMap.clear();
                                        for (Team team : mTeams) mTeamMap.put(team.id, team);
                                        return mPermissionsController.canEditSchedule(mCompany);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean canChange) {
                        mView.setCanChange(canChange);
                        // setCanChange receives the raw Boolean, which may be null; setIsManager
                        // turns null into false.
                        mView.setIsManager(canChange != null && canChange);
                        mView.disMissLoading();
                        // Called last, so the tabs it notifies can already read the teams and the
                        // edit right set above.
                        mView.notifyChild();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the tabs are not notified and the edit right is not set; only
                        // the loading indicator is hidden.
                        super.onError(e);
                        mView.disMissLoading();
                    }
                });
    }

    /**
     * Replaces each changed day of the edit tab: the old duty goes, the new one (if any) is added.
     */
    @Override
    public void saveData() {
        final ScheduleEditMode editMode = mView.getContext().getEditMode();
        // The changed days are copied so the loop works on a fixed snapshot of changeID.
        final List<Schedule> changes = new ArrayList<>(editMode.changeID.values());
        mView.showLoading();
        // concatMap finishes every request for one change before it starts the next, so the server
        // calls run in order.
        Observable.from(changes)
                .concatMap(new Func1<Schedule, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final Schedule change) {
                        List<Observable<Boolean>> steps = new ArrayList<>();
                        for (Schedule old : editMode.schedules) {
                            // Old duties are matched by user and day, and only those with a
                            // positive id are deleted. For example, user 7 on 20240315 with stored
                            // ids 11 and 12 gets two deletes.
                            if (old.user == change.user && old.ymd == change.ymd && old.id > 0) {
                                steps.add(mScheduleRepository.deleteSchedule(old.id));
                            }
                        }
                        // A duty of 0 or less means the day is cleared, so only the deletions run.
                        if (change.duty > 0) {
                            steps.add(mScheduleRepository.addSchedule(change).map(new Func1<Schedule, Boolean>() {
                                @Override
                                public Boolean call(Schedule schedule) {
                                    // A saved schedule becomes true, and a null answer becomes
                                    // false.
                                    return schedule != null;
                                }
                            }));
                        }
                        // concat subscribes to each step only after the previous one completes, so
                        // the deletes finish before the add. With no steps, this change completes
                        // without items.
                        return Observable.concat(Observable.from(steps));
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Boolean>>(mLogger) {
                    @Override
                    public void onNext(List<Boolean> results) {
                        // The changes are cleared only after every request has completed. If a
                        // request fails, they remain for the next save.
                        editMode.changeID.clear();
                        mView.disMissLoading();
                        // Passing true asks the view to refresh the edit tab as well.
                        mView.onSaveSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error from any request stops the remaining requests, and
                        // onSaveSuccess is not called.
                        mView.disMissLoading();
                    }
                });
    }

    @Override
    public long getTeam() {
        // Returns the first team's id, or -1 when the company has no teams.
        return mTeams.isEmpty() ? -1 : mTeams.get(0).id;
    }

    @Override
    public String[] getTeamItems() {
        // The names keep the order of getTeams(), so an index into this array is an index into
        // that list.
        String[] items = new String[mTeams.size()];
        for (int i = 0; i < items.length; i++) items[i] = mTeams.get(i).name;
        return items;
    }

    @Override
    public Map<Long, Team> getTeamMap() {
        // Returns the live map, which start refills on each load.
        return mTeamMap;
    }

    @Override
    public List<Team> getTeams() {
        return mTeams;
    }

    @Override
    public long getCompany() {
        return mCompany;
    }
}
