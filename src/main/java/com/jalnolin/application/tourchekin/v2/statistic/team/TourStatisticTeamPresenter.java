/*
 * Loads a day of tour check-in statistics for a company, filters them by team or user, and hands
 * the results to a Mosby MVP view. Every result lives in one shared Container: query inputs
 * (company, start and end seconds, ymd, team, user, pattern) and outputs (team map, per-user
 * counts, check-in lists, track). The fetch methods pass the container's inputs to the repository
 * when they are called and write the outputs when they emit. loaddata sets the company, the day
 * range and the team map that the later filters read. The other entry points re-run parts of that
 * chain and call the view back on the main thread.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import android.support.v4.util.LongSparseArray;

import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.CheckInTrack;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TeamUser;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.model.TourCheckInUserInfo;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class TourStatisticTeamPresenter extends MvpBasePresenter<TourStatisticTeamView>
        implements MvpPresenter<TourStatisticTeamView> {
    private final Logger mLogger = Logger.getLogger(TourStatisticTeamPresenter.class);
    /**
     * Shared state that every fetch and filter reads and writes. getContainer returns the same
     * instance, and loaddata passes it to the view.
     */
    private final Container mContainer;
    private final SysManRepository mSysManRepository;
    private final TourCheckInRepository mTourCheckInRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;
    private QiniuService qinniuServer;
    private final LocationRepository locationRepository;

    @Inject
    public TourStatisticTeamPresenter(QiniuService qinniuServer,
                                      @User SysUser sysUser, UserCompanyManager userCompanyManager,
                                      TourCheckInRepository tourCheckInRepository,
                                      Container container, SysManRepository sysManRepository,
                                      PermissionsController mPermissionsController, LocationRepository locationRepository) {
        this.qinniuServer = qinniuServer;
        this.mContainer = container;
        // Stores the injected signed-in user in the container, where the filters compare ids
        // against it to move that user to the front.
        this.mContainer.mSysUser = sysUser;
        this.mUserCompanyManager = userCompanyManager;
        this.mTourCheckInRepository = tourCheckInRepository;
        this.mSysManRepository = sysManRepository;
        this.mPermissionsController = mPermissionsController;
        this.locationRepository = locationRepository;
    }

    /**
     * Selects one user and re-queries check-ins for the container's current range. The user id and
     * map flag are stored even when no view is attached, so later loads use them.
     */
    public void loadCheckInList(long userId, boolean visibleMap) {
        mContainer.mUserId = userId;
        mContainer.visibleMap = visibleMap;
        if (getView() == null || !isViewAttached()) return;
        getCheckInListByCompanyTeamUser().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object s) {
                        // A track is requested only when both the container's visibleMap() check
                        // and its visibleMap field hold, and the field may have just been reset by
                        // the check-in query. Otherwise an empty-string item keeps the chain
                        // emitting, so the view is still notified.
                        return mContainer.visibleMap() && mContainer.visibleMap ?
                                getTourTrack() : Observable.just("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        getView().setCheckInByUser();
                    }
                });
    }

    public QiniuService getQinniuServer() {
        return qinniuServer;
    }

    /**
     * Full load for the current company and today: it fetches permission, team list and check-ins
     * together, then the track and per-user counts, and shows content or an error.
     */
    public void loaddata(boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) return;
        getView().showLoading(pullToRefresh);
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        mContainer.mCompany = company;
                        // The day's bounds are stored in seconds, with midnight as start and
                        // 23:59:59 as end. Milliseconds are not reset, but the integer division
                        // drops them.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        mContainer.start = (calendar.getTimeInMillis() / 1000);
                        calendar.set(Calendar.HOUR_OF_DAY, 23);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        mContainer.end = (calendar.getTimeInMillis() / 1000);
                        mContainer.isOneDay = true;
                        // Packs the date as year*10000 + month*100 + day, shifting Calendar's
                        // zero-based month by one. For example, month 3 and day 7 add 307 to the
                        // year part.
                        mContainer.ymd = calendar.get(Calendar.YEAR) * 10000
                                + (calendar.get(Calendar.MONTH) + 1) * 100
                                + calendar.get(Calendar.DATE);
                        mContainer.mUserId = mContainer.mSysUser.id;
                        // One day in seconds, matching the single-day range set above.
                        mContainer.interval = 86400;
                        Observable<Boolean> canSeeTourTrackObserver = mPermissionsController.canSeeTourTrack(company);
                        Observable<List<TeamUser>> teamListOfCompany = mSysManRepository.teamListOfCompanyIncludeUser(company);
                        // getCheckInListByCompanyTeamUser() is built here, after company, range
                        // and user are set, because it passes those container values to the
                        // repository at call time. zip waits until all three sources have emitted.
                        return Observable.zip(canSeeTourTrackObserver, teamListOfCompany, getCheckInListByCompanyTeamUser(), new Func3<Boolean, List<TeamUser>, Object, Boolean>() {
                            @Override
                            public Boolean call(Boolean canSeeTrack, List<TeamUser> teamList, Object o2) {
                                //查看轨迹与否，是一个请求
                                mContainer.canSeeTrack = canSeeTrack == null ? false : canSeeTrack;
                                // A null permission result counts as false. The resulting pattern,
                                // 1 or 0, is later sent with each track request.
                                if (mContainer.canSeeTrack)
                                    mContainer.pattern = 1;
                                else
                                    mContainer.pattern = 0;
                                List<DialogItem> teamDialog = new ArrayList<>();
                                mContainer.teamList = teamList;
                                mContainer.teamUserMap = new LongSparseArray<>();
                                // Each team becomes a dialog item and maps its id to its member
                                // ids. Those member lists drive team filtering in getUserInfoList
                                // and getCheckInList.
                                for (TeamUser item : teamList) {
                                    teamDialog.add(new DialogItem(item.id, item.name));
                                    mContainer.teamUserMap.put(item.id, item.users);
                                }
                                // An entry with id -1 goes first. A non-positive team id makes
                                // both filters skip team matching.
                                teamDialog.add(0, new DialogItem(-1L, "全部"));
                                mContainer.teamDialog = teamDialog;
                                mContainer.mUserId = mContainer.mSysUser.id;
                                return mContainer.canSeeTrack;
                            }
                        });
                    }
                })
                .flatMap(new Func1<Boolean, Observable<?>>() {
                    @Override
                    public Observable<?> call(Boolean aBoolean) {
                        // Track and per-user counts are fetched only after the team map exists,
                        // because getUserInfoList reads it. The combined value is ignored, since
                        // only the container updates matter.
                        return Observable.zip(getTourTrack(), getUserInfoListByCompanyTeam(), new Func2<Object, Object, Object>() {
                            @Override
                            public Object call(Object o, Object o2) {
                                return o;
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() == null || !isViewAttached()) return;
                        getView().setData(mContainer);
                        getView().showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives a fixed-message exception, while the actual error goes
                        // only to the base subscriber for logging.
                        super.onError(e);
                        if (getView() == null || !isViewAttached()) return;
                        getView().showError(new Exception("无数据"), false);
                    }
                });
    }

    /**
     * 按公司和时间段获取所有巡检用户的统计信息
     */
    public Observable<Object> getUserInfoListByCompanyTeam() {
        // Fetches per-user counts for the container's company and range, stores the full list,
        // then derives the filtered list and total. A null list emits null and leaves the stored
        // data unchanged.
        return mTourCheckInRepository.checkInUserInfoByTeamCompany(mContainer.mCompany,
                mContainer.start, mContainer.end)
                .map(new Func1<List<TourCheckInUserInfo>, Object>() {
                    @Override
                    public Object call(List<TourCheckInUserInfo> data) {
                        if (data == null) return null;
                        mContainer.allTourUserCount = data;
                        getUserInfoList();
                        return "";
                    }
                });
    }

    /**
     * Builds userInfoList and totalCount from allTourUserCount, keeping only that team's members
     * when team is positive and everyone otherwise. The signed-in user is placed at index 0.
     * Example with team 0: entries id 5 with count 3 and id 7 with count 2, signed-in id 7, give
     * the list [7, 5] and a total of 5.
     */
    private void getUserInfoList() {
        //total count
        int count = 0;
        LongSparseArray<List<Long>> teamUserMap = mContainer.teamUserMap;
        mContainer.userInfoList = new ArrayList<>();
        if (mContainer.team > 0) {
            List<Long> userIds = teamUserMap.get(mContainer.team);
            for (int i = 0; i < mContainer.allTourUserCount.size(); i++) {
                TourCheckInUserInfo item = mContainer.allTourUserCount.get(i);
                long id = item.id;
                if (userIds.contains(id)) {
                    count = count + item.count;
                    if (id == mContainer.mSysUser.id) {
                        mContainer.userInfoList.add(0, item);
                    } else {
                        mContainer.userInfoList.add(item);
                    }
                }
            }
        } else {
            for (int i = 0; i < mContainer.allTourUserCount.size(); i++) {
                TourCheckInUserInfo item = mContainer.allTourUserCount.get(i);
                long id = item.id;
                count = count + item.count;
                if (id == mContainer.mSysUser.id) {
                    mContainer.userInfoList.add(0, item);
                } else {
                    mContainer.userInfoList.add(item);
                }
            }
        }
        mContainer.totalCount = count;
    }

    /**
     * 按公司、班组和用户获取巡检列表
     */
    public Observable<Object> getCheckInListByCompanyTeamUser() {
        String user;
        // A negative user id, such as the -1 set when a team has no users, is sent to the
        // repository as an empty string.
        if (mContainer.mUserId < 0)
            user = "";
        else
            user = String.valueOf(mContainer.mUserId);
        // The second argument is always -1L. Team, user and range are read from the container when
        // this method is called, not when the Observable is subscribed.
        return mTourCheckInRepository.checkInListByCompanyTeamUser(mContainer.mCompany,
                -1L, mContainer.team, user, mContainer.start, mContainer.end)
                .map(new Func1<List<TourCheckInDetails>, Object>() {
                    @Override
                    public Object call(List<TourCheckInDetails> tourCheckInDetailses) {
                        // A null list turns the map off and emits null, leaving the previous
                        // check-in lists in place.
                        if (tourCheckInDetailses == null) {
                            mContainer.visibleMap = false;
                            return null;
                        }
                        mContainer.checkInListAll = TourCheckInDetails.getGroupTourCheckInDetails(tourCheckInDetailses);
                        getCheckInList();
                        return "";
                    }
                });
    }

    /**
     * Filters checkInListAll into checkInList by priority: a positive user id wins over a positive
     * team, and with neither every item is kept. Example: user -1 and team 4 keep the items whose
     * user is among team 4's members.
     */
    private void getCheckInList() {
        mContainer.checkInList = new ArrayList<>();
        LongSparseArray<List<Long>> teamUserMap = mContainer.teamUserMap;
        if (mContainer.mUserId > 0) {
            for (int i = 0; i < mContainer.checkInListAll.size(); i++) {
                TourCheckInDetails item = mContainer.checkInListAll.get(i);
                if (mContainer.mUserId == item.user)
                    mContainer.checkInList.add(item);
            }
        } else if (mContainer.team > 0) {
            List<Long> userIds = teamUserMap.get(mContainer.team);
            for (int i = 0; i < mContainer.checkInListAll.size(); i++) {
                TourCheckInDetails item = mContainer.checkInListAll.get(i);
                if (userIds.contains(item.user))
                    mContainer.checkInList.add(item);
            }
        } else {
            for (int i = 0; i < mContainer.checkInListAll.size(); i++) {
                TourCheckInDetails item = mContainer.checkInListAll.get(i);
                mContainer.checkInList.add(item);
            }
        }
        // The map flag follows whether anything survived the filter, and the track stages test it
        // before requesting a track.
        if (mContainer.checkInList.isEmpty())
            mContainer.visibleMap = false;
        else
            mContainer.visibleMap = true;
    }

    /**
     * 按 company、user_id、ymd、pattern 获取巡检轨迹
     */
    public Observable<Object> getTourTrack() {
        // Requests the track for one user and day, using the pattern decided by the permission
        // check in loaddata. A null track emits null and keeps the previous checkInTrack.
        return mTourCheckInRepository.checkInTrackList(mContainer.mCompany,
                mContainer.mUserId, mContainer.ymd, mContainer.pattern)
                .map(new Func1<CheckInTrack, Object>() {
                    @Override
                    public Object call(CheckInTrack tourTracks) {
                        if (tourTracks == null) return null;
                        mContainer.checkInTrack = tourTracks;
                        return "";
                    }
                });
    }

    public Container getContainer() {
        return mContainer;
    }

    /**
     * Re-applies the container's team on an io thread, then reloads check-ins and possibly the
     * track for the user chosen below.
     */
    public void filterCheckInByTeam() {
        if (getView() == null || !isViewAttached()) return;
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<?>>() {
                    @Override
                    public Observable<?> call(String s) {
                        getUserInfoList();
                        // Picks the first listed user, which is the signed-in user whenever that
                        // user is in the team because getUserInfoList puts them first. An empty
                        // list gives -1, so getCheckInList falls back to team filtering.
                        if (mContainer.userInfoList.size() > 0)
                            mContainer.mUserId = mContainer.userInfoList.get(0).id;
                        else
                            mContainer.mUserId = -1;
                        return getCheckInListByCompanyTeamUser();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object s) {
                        return mContainer.visibleMap() && mContainer.visibleMap ?
                                getTourTrack() : Observable.just("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        getView().setCheckInByTeam();
                    }
                });
    }

    /**
     * Reloads check-ins, user counts and track in parallel for the range, ymd, user and team the
     * container holds at call time. The three Observables are built before subscription, so the
     * date fields have to be updated before this is called.
     */
    void loadCheckInByDate() {
        if (getView() == null || !isViewAttached()) return;
        Observable.zip(getCheckInListByCompanyTeamUser(), getUserInfoListByCompanyTeam(), getTourTrack(),
                new Func3<Object, Object, Object, Object>() {
                    @Override
                    public Object call(Object o, Object o2, Object o3) {
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        if (getView() == null || !isViewAttached()) return;
                        getView().setCheckInDataByDate(mContainer);
                        getView().showContent();
                    }
                });
    }

    /**
     * Re-runs the per-user counts and the check-in list without the track, showing a non-pull
     * loading state first. The view then gets the same callback as a date change.
     */
    public void refresh() {
        if (getView() == null || !isViewAttached()) return;
        getView().showLoading(false);
        Observable.zip(getUserInfoListByCompanyTeam(), getCheckInListByCompanyTeamUser(),
                new Func2<Object, Object, Object>() {
                    @Override
                    public Object call(Object o, Object o2) {
                        return "";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        if (!isViewAttached()) return;
                        getView().setCheckInDataByDate(mContainer);
                        getView().showContent();
                    }
                });
    }

    public Observable<Object> getUserInfo() {
        // Sets currentUserInfo to the first count entry whose id matches the selected user. When
        // none matches, the previous value stays. The scan runs on the io scheduler because of
        // observeOn, and the Observable emits an empty string either way.
        return Observable.just("")
                .observeOn(Schedulers.io())
                .map(new Func1<String, Object>() {
                    @Override
                    public Object call(String s) {
                        for (int i = 0; i < mContainer.allTourUserCount.size(); i++) {
                            TourCheckInUserInfo item = mContainer.allTourUserCount.get(i);
                            if (item.id == mContainer.mUserId) {
                                mContainer.currentUserInfo = item;
                                break;
                            }
                        }
                        return "";
                    }
                });
    }

    public LocationRepository getLocationResponse() {
        return locationRepository;
    }
}
