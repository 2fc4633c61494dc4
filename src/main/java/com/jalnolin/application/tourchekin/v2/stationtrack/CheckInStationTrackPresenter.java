/*
 * Shows check-ins at one station over a span of seconds on a map view. initDate loads the user's
 * stations, picks the first one, tells the view which station it is, then calls loadData, which
 * runs the shared MyCheckInPresenter.checkInPoints query filtered to that station. Results and
 * errors reach the view on the main thread, and only while it is attached.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TourCheckIn;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInPresenter;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一个站点在 [start, end)（秒）内的签到；先选用户的第一个站点。
 */
public class CheckInStationTrackPresenter extends MvpBasePresenter<CheckInStationTrackView> {
    private final Logger mLogger = Logger.getLogger(CheckInStationTrackPresenter.class);
    private final TourCheckInRepository mTourCheckInRepository;
    private final StationsRepository mStationsRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final LocationRepository mLocationRepository;

    @Inject
    public CheckInStationTrackPresenter(@UserId long userId, TourCheckInRepository tourCheckInRepository, StationsRepository stationsRepository,
                                        SysManRepository sysManRepository, UserCompanyManager userCompanyManager, QiniuService qiniuService,
                                        LocationRepository locationRepository) {
        mTourCheckInRepository = tourCheckInRepository;
        mStationsRepository = stationsRepository;
        mUserCompanyManager = userCompanyManager;
        mLocationRepository = locationRepository;
    }

    /** 选用户的第一个站点，再读它在 [start, end) 内的签到。 */
    public void initDate(Context context, final long start, final long end) {
        // Loading is shown before the station request, so progress covers both the station and the
        // check-in requests; false means it is not a pull-to-refresh.
        if (isViewAttached()) {
            getView().showLoading(false);
        }
        mStationsRepository.getStationListOfUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(mLogger) {
                    @Override
                    public void onNext(List<Station> stations) {
                        // A view that detached while stations loaded gets no update, and no
                        // check-in request is made.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null or empty station list ends the flow in the error state with a
                        // fixed message, and no check-ins are requested.
                        if (stations == null || stations.isEmpty()) {
                            getView().showError(new Exception("无站点"), false);
                            return;
                        }
                        // The first station wins: with stations [A, B] both the view and the query
                        // use A, and the view learns of it before its check-ins arrive.
                        getView().setStation(stations.get(0));
                        loadData(start, end, stations.get(0).id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    public void loadData(final long start, final long end, final long station) {
        // Filters by station only: team -1 means any team, users is the empty string, and the span
        // is passed unchanged.
        MyCheckInPresenter.checkInPoints(mUserCompanyManager, mTourCheckInRepository, station, -1, "", start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TourCheckIn>>(mLogger) {
                    @Override
                    public void onNext(List<TourCheckIn> checkIns) {
                        if (isViewAttached()) {
                            getView().setData(checkIns);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in the company lookup, the repository call or the conversion
                        // ends here: the base handler runs, then the view shows the error with
                        // pull-to-refresh off.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Asks the location repository for the device location and hands a non-null result to the view
     * on the main thread.
     */
    public void zoomToMyLocation(Context context) {
        mLocationRepository.getCurrentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BDLocation>(mLogger) {
                    @Override
                    public void onNext(BDLocation location) {
                        if (isViewAttached() && location != null) {
                            getView().setLocation(location);
                        }
                    }
                });
    }
}
