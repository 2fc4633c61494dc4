/*
 * Loads the check-ins for one station and one day, narrowed to one user when the day names one,
 * and hands them to a load-content-error view. loaddata turns the day's yyyymmdd number into a
 * local-time window of epoch seconds. It then resolves the current company, queries the check-in
 * repository on an io thread and delivers the list or the error on the Android main thread. The
 * view is checked before the request and again on delivery, because it may detach while the query
 * runs.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.TourCheckDay;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The check-ins made at one station on one day (a TourCheckDay of the station statistics).
 */
public class CheckInListPresenter extends MvpBasePresenter<CheckInListView> {
    private final Logger mLogger = Logger.getLogger(CheckInListPresenter.class);
    private final QiniuService mQiniuService;
    private final TourCheckInRepository mTourCheckInRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final long mUserId;

    @Inject
    public CheckInListPresenter(QiniuService qiniuService, TourCheckInRepository tourCheckInRepository,
                                UserCompanyManager userCompanyManager, @UserId long userId) {
        mQiniuService = qiniuService;
        mTourCheckInRepository = tourCheckInRepository;
        mUserCompanyManager = userCompanyManager;
        mUserId = userId;
    }

    public QiniuService getQiniuServer() {
        return mQiniuService;
    }

    public void loaddata(boolean pullToRefresh, final TourCheckDay day) {
        // With no attached view or no day, the call returns before anything is shown or requested.
        if (!isViewAttached() || day == null) return;
        getView().showLoading(pullToRefresh);
        Calendar calendar = Calendar.getInstance();
        // clear() unsets every field first, so the time of day stays at zero and the instant is
        // local midnight instead of midnight plus the current time.
        calendar.clear();
        // ymd is yyyymmdd: 20170315 gives year 20170315 / 10000 = 2017, month 201703 % 100 - 1 = 2
        // (Calendar counts months from 0) and day 20170315 % 100 = 15.
        calendar.set(day.ymd / 10000, day.ymd / 100 % 100 - 1, day.ymd % 100);
        // Epoch seconds; the window passed below ends at start + 86400 - 1, the last second of the
        // same day, so both bounds are inclusive.
        final long start = calendar.getTimeInMillis() / 1000;
        // The company id arrives as an Observable, so the query is chained with flatMap instead of
        // being run directly.
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<TourCheckInDetails>>>() {
                    @Override
                    public Observable<List<TourCheckInDetails>> call(Long company) {
                        // The team argument is fixed at -1L, and a null day.user becomes an empty
                        // string so the repository is never handed null for it.
                        return mTourCheckInRepository.checkInListByCompanyTeamUser(company, day.station, -1L,
                                day.user == null ? "" : day.user, start, start + 86400 - 1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TourCheckInDetails>>(mLogger) {
                    @Override
                    public void onNext(List<TourCheckInDetails> list) {
                        // Results that arrive after the view detached are dropped.
                        if (!isViewAttached()) return;
                        // The data is set before showContent so the list is already filled when it
                        // becomes visible.
                        getView().setData(list);
                        getView().showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling runs first; the view then gets the error
                        // with pullToRefresh false, however the load was started.
                        super.onError(e);
                        if (isViewAttached()) getView().showError(e, false);
                    }
                });
    }
}
