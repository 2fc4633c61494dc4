/*
 * Feeds the distribution map with check-in points for a team or a single user over a time range.
 * The points come through the shared MyCheckInPresenter.checkInPoints query. It also loads the
 * viewed user's details, the current company name and the device location. Each request is its own
 * Rx chain delivering on the main thread, and every callback drops its result if the view has
 * detached. Only the point query reports errors to the view.
 */
package com.jalnolin.application.tourchekin.v2.distribution;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInPresenter;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckIn;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 班组或个人在 [start, end)（秒）内的签到点。
 */
public class CheckInDistPresenter extends MvpBasePresenter<CheckInDistView> {
    private final Logger mLogger = Logger.getLogger(CheckInDistPresenter.class);
    private final UserCompanyManager mUserCompanyManager;
    private final TourCheckInRepository mTourCheckInRepository;
    private final SysManRepository mSysManRepository;
    private final QiniuService mQiniuService;
    private final LocationRepository mLocationRepository;

    @Inject
    public CheckInDistPresenter(@UserId long userId, UserCompanyManager userCompanyManager, TourCheckInRepository tourCheckInRepository,
                                SysManRepository sysManRepository, QiniuService qiniuService, LocationRepository locationRepository) {
        mUserCompanyManager = userCompanyManager;
        mTourCheckInRepository = tourCheckInRepository;
        mSysManRepository = sysManRepository;
        mQiniuService = qiniuService;
        mLocationRepository = locationRepository;
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * Passes -1 in the id slot before teamId and an empty user-id string, so teamId is the only id
     * given. start and end are passed through unchanged.
     */
    public void getCheckInPointByTeam(long start, long end, long teamId) {
        show(MyCheckInPresenter.checkInPoints(mUserCompanyManager, mTourCheckInRepository, -1, teamId, "", start, end));
    }

    /**
     * Both numeric id slots get -1, and the user id is passed as text, so 1001 becomes "1001".
     */
    public void getCheckInPointByUser(long start, long end, long userId) {
        show(MyCheckInPresenter.checkInPoints(mUserCompanyManager, mTourCheckInRepository, -1, -1, String.valueOf(userId), start, end));
    }

    /**
     * Shared sink for both point queries. No subscribeOn is set here, so the observable's own
     * scheduling decides where the query runs, and only delivery moves to the main thread.
     */
    private void show(Observable<List<TourCheckIn>> points) {
        points.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TourCheckIn>>(mLogger) {
                    @Override
                    public void onNext(List<TourCheckIn> list) {
                        // The points are set before showContent, so the content state appears with
                        // this list already in place.
                        if (isViewAttached()) {
                            getView().setData(list);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the error goes to the view if it is still
                        // attached.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Loads one employee record on the io scheduler. A null record or a detached view is ignored,
     * and errors reach only the base subscriber.
     */
    public void getUserInfo(long userId) {
        mSysManRepository.employInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SysUser>(mLogger) {
                    @Override
                    public void onNext(SysUser sysUser) {
                        if (isViewAttached() && sysUser != null) {
                            getView().setUserInfo(sysUser);
                        }
                    }
                });
    }

    /**
     * There is no subscribeOn here, so the company-name source runs on the subscribing thread
     * unless it switches threads itself.
     */
    public void getCompanyName() {
        mUserCompanyManager.currentCompanyName()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String name) {
                        if (isViewAttached()) {
                            getView().setCompanyName(name);
                        }
                    }
                });
    }

    /**
     * Each location that getCurrentLocation emits is handed to the view on the main thread.
     */
    public void zoomToMyLocation(Context context) {
        mLocationRepository.getCurrentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BDLocation>(mLogger) {
                    @Override
                    public void onNext(BDLocation location) {
                        // Null locations are skipped, so the view only ever receives a real fix.
                        if (isViewAttached() && location != null) {
                            getView().setLocation(location);
                        }
                    }
                });
    }
}
