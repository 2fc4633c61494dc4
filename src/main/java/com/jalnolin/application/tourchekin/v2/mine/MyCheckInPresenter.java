/*
 * Loads one person's check-ins over a span of seconds and feeds them, with that person's profile
 * and the current company name, to a check-in view. start picks the person and the span, then
 * fires three independent requests whose results reach the view on the main thread, and only while
 * it is attached. checkInPoints is the shared query: it resolves the current company, fetches
 * detailed check-ins on an I/O thread and turns them into map-ready TourCheckIn objects; the
 * station track presenter reuses it. Marker clicks open the detail screen for the check-in stored
 * on the marker.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourCheckIn;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 某人在一段时间（秒）内的签到点，及其头像、公司名。
 */
public class MyCheckInPresenter extends MvpBasePresenter<MyCheckInView> implements BaiduMap.OnMarkerClickListener {
    private final Logger mLogger = Logger.getLogger(MyCheckInPresenter.class);
    /**
     * The signed-in user's id, fixed at construction; start falls back to it whenever the type is
     * not a lookup by another user.
     */
    private final long mOwnId;
    private final UserCompanyManager mUserCompanyManager;
    private final TourCheckInRepository mTourCheckInRepository;
    private final SysManRepository mSysManRepository;
    private final QiniuService mQiniuService;
    private final LocationRepository mLocationRepository;
    /** 正在看谁的签到。 */
    public long mUserId;

    /**
     * Both ids start as the injected signed-in user, so until start runs the presenter targets the
     * user's own check-ins.
     */
    @Inject
    public MyCheckInPresenter(@UserId long userId, UserCompanyManager userCompanyManager, TourCheckInRepository tourCheckInRepository,
                              SysManRepository sysManRepository, QiniuService qiniuService, LocationRepository locationRepository) {
        mOwnId = userId;
        mUserId = userId;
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
     * CHECK_IN_BY_USER 看 userId 在 [start, end) 的签到，否则看自己本月的签到。
     */
    public void start(String type, long userId, long start, long end) {
        // Any other type, including null, ignores the passed userId and shows the user's own
        // check-ins.
        mUserId = MyCheckInFragment.CHECK_IN_BY_USER.equals(type) ? userId : mOwnId;
        // A zero or negative value on either bound discards both and uses the current calendar
        // month in device time.
        if (start <= 0 || end <= 0) {
            // Example: called on the 17th, the calendar moves to the 1st of this month at
            // 00:00:00, start is that instant in epoch seconds, and adding one month gives the 1st
            // of next month at 00:00:00 as end; leftover milliseconds drop out in the division by
            // 1000.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            start = cal.getTimeInMillis() / 1000;
            cal.add(Calendar.MONTH, 1);
            end = cal.getTimeInMillis() / 1000;
        }
        // The profile is fetched on an I/O thread and delivered on the main thread; a null user is
        // skipped, and since onError is not overridden here a failed lookup does not put the view
        // into its error state.
        mSysManRepository.employInfo(mUserId)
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
        // No subscribeOn is set, so the name is produced on whatever thread currentCompanyName
        // uses; only delivery moves to the main thread.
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
        // The three requests run independently, so profile, company name and check-ins can reach
        // the view in any order.
        getCheckInPoint(mUserId, start, end);
    }

    /**
     * Loads one user's check-ins in the span and switches the view to content, or to its error
     * state on failure; callers can also use it directly to reload.
     */
    public void getCheckInPoint(final long userId, final long start, final long end) {
        // -1 for both station and team means no filter there, and the single user id is passed as
        // the users string.
        checkInPoints(mUserCompanyManager, mTourCheckInRepository, -1, -1, String.valueOf(userId), start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TourCheckIn>>(mLogger) {
                    @Override
                    public void onNext(List<TourCheckIn> list) {
                        if (isViewAttached()) {
                            getView().setData(list);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the view shows the error with
                        // pull-to-refresh off.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * 当前公司中某站点、某班组（-1 不限）或某些人在 [start, end) 的签到点，坐标转为地图（BD-09）坐标。
     */
    public static Observable<List<TourCheckIn>> checkInPoints(UserCompanyManager companyManager, final TourCheckInRepository repository,
                                                              final long station, final long team, final String users, final long start, final long end) {
        // The company id comes from the manager, then the repository call and the conversion run
        // on an I/O thread; callers must switch to the main thread themselves before touching a
        // view.
        return companyManager.currentCompanyId()
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<TourCheckInDetails>>>() {
                    @Override
                    public Observable<List<TourCheckInDetails>> call(Long company) {
                        return repository.checkInListByCompanyTeamUser(company, station, team, users, start, end);
                    }
                })
                .map(new Func1<List<TourCheckInDetails>, List<TourCheckIn>>() {
                    @Override
                    public List<TourCheckIn> call(List<TourCheckInDetails> details) {
                        List<TourCheckIn> list = new ArrayList<>();
                        // A null result from the repository becomes an empty list, so subscribers
                        // receive a list, possibly empty, rather than null.
                        for (TourCheckInDetails detail : details == null ? new ArrayList<TourCheckInDetails>() : details) {
                            TourCheckIn checkIn = new TourCheckIn();
                            // Stored points are WGS-84 while the Baidu map uses BD-09, so each
                            // point is converted; latitude comes first both in the call and in the
                            // result.
                            LatLng latLng = CoordTransform.wgs84tobd09(detail.latitude, detail.logitude);
                            checkIn.lat = latLng.latitude;
                            checkIn.lon = latLng.longitude;
                            checkIn.location_name = detail.address;
                            checkIn.address = detail.address;
                            checkIn.station_name = detail.station_name;
                            checkIn.time = detail.create_date;
                            checkIn.user_avatar = detail.user_avatar;
                            checkIn.user_name = detail.user_name;
                            list.add(checkIn);
                        }
                        return list;
                    }
                });
    }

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

    /** 点签到点看这次签到。 */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers whose extra bundle holds a TourCheckIn under CHECK_IN_INFO are handled; any
        // other marker, or a detached view, returns false so the map's default click handling
        // still runs.
        Bundle extra = marker.getExtraInfo();
        TourCheckIn tourCheckIn = extra == null ? null : (TourCheckIn) extra.getSerializable("CHECK_IN_INFO");
        if (tourCheckIn == null || !isViewAttached()) {
            return false;
        }
        // The cast needs the attached view to be a Fragment, which supplies both the context and
        // startActivity.
        Fragment fragment = (Fragment) getView();
        Intent intent = new Intent(fragment.getContext(), CheckInDetailActivity.class);
        intent.putExtra(MyCheckInFragment.CHECK_IN_INFO, tourCheckIn);
        fragment.startActivity(intent);
        return true;
    }
}
