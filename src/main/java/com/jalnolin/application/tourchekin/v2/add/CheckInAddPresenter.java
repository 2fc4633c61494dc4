/*
 * Drives the check-in page. start shows the user and the time, begins location updates that keep
 * mLocation current and loads which check-in comes next. initStations converts station coordinates
 * for the map and the range check, and updateCount counts today's check-ins. A plain or roaming
 * submit goes through onSubmitClick and openDetail, which hand an Intent to the view and remember
 * the address and type that checkInSuccess later uses; a duty check-in goes through
 * checkScheduleOn. These calls share mLocation, mStations, mCheckInState, mCheckInType, mAddress
 * and mScheduleCheck, and view updates are observed on the main thread.
 */
package com.jalnolin.application.tourchekin.v2.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailActivity;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailFragment;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.ScheduleCheck;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.model.TourTrack;
import com.jalnolin.common.model.UpdateScheduleCheckIn;
import com.jalnolin.common.model.WillCheckInList;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Signs the user in at a place: follows the location, shows the company's stations on the map and
 * today's check-in count, and decides which check-in comes next (plain by state 1 on / 2 off, one
 * duty, or a list of duties). A check-in at a station in range, or at no station, goes through the
 * detail screen (photos, contact, SMS); a duty check-in is sent from here.
 */
public class CheckInAddPresenter extends MvpBasePresenter<CheckInAddView> {

    /**
     * Request code passed to the view together with the detail-screen Intent.
     */
    public static final int REQUEST_CHECK_IN = 10002;
    /** Metres: stations up to this distance can be checked in at. */
    public static final double RADIUS = 1000.0;

    private final Logger mLogger = Logger.getLogger(CheckInAddPresenter.class);
    private final Activity mActivity;
    private final StationsRepository mStationsRepository;
    private final PermissionsController mPermissionsController;
    private final TourCheckInRepository mTourCheckInRepository;
    private final QiniuService mQiniuService;
    private final SysUser mSysUser;
    private final UserDataStore mUserDataStore;
    private final UserCompanyManager mUserCompanyManager;
    private final SysManRepository mSysManRepository;
    private final LocationRepository mLocationRepository;
    private final ScheduleRepository mScheduleRepository;

    /**
     * Latest location fix; null until the first fix arrives. While null, range checks find no
     * station and a no-station check-in carries an empty address.
     */
    private BDLocation mLocation;
    /**
     * Never null: initStations replaces it with an empty list when the server returns none, and
     * every entry has its _bd coordinates filled in.
     */
    private List<Station> mStations = new ArrayList<>();
    /**
     * The single pending duty, set only when exactly one is returned; cleared by onDestroyView.
     */
    private ScheduleCheck mScheduleCheck;
    /**
     * Next plain check-in state, 1 or 2, starting at 1. checkInSuccess flips it, and a positive
     * server type overwrites it.
     */
    private int mCheckInState = 1;
    /**
     * Type of the check-in last sent to the detail screen, read back by checkInSuccess.
     */
    private int mCheckInType = 1;
    /**
     * Address of the last prepared check-in, shown in the result dialog.
     */
    private String mAddress;

    @Inject
    public CheckInAddPresenter(Activity activity, StationsRepository stationsRepository,
                               PermissionsController permissionsController, TourCheckInRepository tourCheckInRepository,
                               QiniuService qiniuService, @User SysUser sysUser, UserDataStore userDataStore,
                               UserCompanyManager userCompanyManager, SysManRepository sysManRepository,
                               LocationRepository locationRepository, ScheduleRepository scheduleRepository) {
        mActivity = activity;
        mStationsRepository = stationsRepository;
        mPermissionsController = permissionsController;
        mTourCheckInRepository = tourCheckInRepository;
        mQiniuService = qiniuService;
        mSysUser = sysUser;
        mUserDataStore = userDataStore;
        mUserCompanyManager = userCompanyManager;
        mSysManRepository = sysManRepository;
        mLocationRepository = locationRepository;
        mScheduleRepository = scheduleRepository;
    }

    public void getCompanyName() {
        mUserCompanyManager.currentCompanyName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String name) {
                        // Each emitted name is shown only while a view is attached.
                        if (isViewAttached()) getView().setCompanyName(name);
                    }
                });
    }

    /**
     * Runs once the map is ready: the user, the date, the location updates and the next check-in.
     */
    public void start() {
        // Without a view nothing is filled in, and neither location updates nor loading are
        // started.
        if (!isViewAttached()) return;
        Calendar now = Calendar.getInstance();
        getView().setUserName(mSysUser.name);
        getView().setUserImg();
        // Date and time are fixed at the moment start runs; nothing here updates them later.
        getView().setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now.getTime()));
        getView().setTime(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now.getTime()));
        mLocationRepository.startCheckInspection(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Null fixes are skipped, so mLocation keeps the last real one.
                if (location == null) return;
                mLocation = location;
                if (isViewAttached()) getView().setLocation(location);
            }
        });
        // Loaded after the listener is registered; the result only chooses which check-in view to
        // show.
        loadCheckInState();
    }

    /**
     * Asks the server which check-ins are due for the user in the current company and picks the
     * view: no duties means a plain check-in, one duty gets its own view, and more than one gets a
     * list.
     */
    private void loadCheckInState() {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<WillCheckInList>>() {
                    @Override
                    public Observable<WillCheckInList> call(Long company) {
                        return mTourCheckInRepository.willCheckInList(company, mSysUser.id);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<WillCheckInList>(mLogger) {
                    @Override
                    public void onNext(WillCheckInList list) {
                        if (!isViewAttached() || list == null) return;
                        if (list.scheduleChecks == null || list.scheduleChecks.isEmpty()) {
                            // A type of 0 or less keeps the current state. For example, type 2
                            // switches the next plain check-in to 2, while type 0 on the first
                            // load leaves it at 1.
                            if (list.type > 0) mCheckInState = list.type;
                            getView().showChecInState(mCheckInState);
                        } else if (list.scheduleChecks.size() == 1) {
                            // Kept for getScheduleCheck until onDestroyView clears it.
                            mScheduleCheck = list.scheduleChecks.get(0);
                            getView().showScheduleCheckView(mScheduleCheck);
                        } else {
                            getView().showScheduleListView();
                        }
                    }
                });
    }

    /** Today's check-ins of the user. */
    public void updateCount() {
        final Calendar calendar = Calendar.getInstance();
        // Hour, minute and second are reset but milliseconds are not; the division by 1000 drops
        // them, so start is local midnight in whole seconds.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        final long start = calendar.getTimeInMillis() / 1000;
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<TourCheckInDetails>>>() {
                    @Override
                    public Observable<List<TourCheckInDetails>> call(Long company) {
                        // Spans start through start + 86399, one second short of the next midnight
                        // on a 24-hour day.
                        return mTourCheckInRepository.checkInListByCompanyTeamUser(company, -1L, -1L,
                                String.valueOf(mSysUser.id), start, start + 86400 - 1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TourCheckInDetails>>(mLogger) {
                    @Override
                    public void onNext(List<TourCheckInDetails> list) {
                        // A null list counts as zero check-ins.
                        if (isViewAttached()) getView().setCheckInCount(list == null ? 0 : list.size());
                    }
                });
    }

    /** The company's stations, as markers on the map. */
    public void initStations() {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<Station>>>() {
                    @Override
                    public Observable<List<Station>> call(Long company) {
                        // Only these fields are requested; latitude and logitude are the ones
                        // converted below.
                        return mStationsRepository.getStationListOfCompany(company, false,
                                "id,name,latitude,logitude,addr,area");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(mLogger) {
                    @Override
                    public void onNext(List<Station> stations) {
                        mStations = stations == null ? new ArrayList<Station>() : stations;
                        for (Station station : mStations) {
                            // The converted values go into the _bd fields, and onSubmitClick
                            // measures distances against those fields.
                            LatLng bd = CoordTransform.wgs84tobd09(station.latitude, station.logitude);
                            station.latitude_bd = bd.latitude;
                            station.longitude_bd = bd.longitude;
                        }
                        // mStations is set even without a view, so later range checks still have
                        // the stations.
                        if (isViewAttached()) getView().setStations(mStations);
                    }
                });
    }

    /**
     * Loads the user's picture when imgurl is set. Otherwise it shows a text avatar: names longer
     * than two characters are cut to their last two (abcd gives cd), while shorter names are used
     * whole. The colour is always seeded by the full name.
     */
    public void filtImage(AvatarImageView avatarImageView) {
        if (avatarImageView == null) return;
        if (!TextUtils.isEmpty(mSysUser.imgurl)) {
            mQiniuService.loadImage(mSysUser.imgurl, avatarImageView);
        } else if (mSysUser.name != null) {
            String name = mSysUser.name.length() > 2 ? mSysUser.name.substring(mSysUser.name.length() - 2) : mSysUser.name;
            avatarImageView.setTextAndColor(name, avatarImageView.getColorBySeed(mSysUser.name));
        }
    }

    public void zoomToMyLocation() {
        // Does nothing before the first fix or without a view.
        if (mLocation != null && isViewAttached()) getView().setLocation(mLocation);
    }

    public ScheduleCheck getScheduleCheck() {
        return mScheduleCheck;
    }

    /**
     * Every location the repository emits replaces mLocation and is passed to the view with the
     * given duty, for showing the distance.
     */
    public void getDistanceobserver(final ScheduleCheck scheduleCheck) {
        mLocationRepository.getCurrentLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BDLocation>(mLogger) {
                    @Override
                    public void onNext(BDLocation location) {
                        mLocation = location;
                        if (isViewAttached()) getView().setDistance(scheduleCheck, location);
                    }
                });
    }

    /**
     * Sends the check-in at the start (isCheckOn) or end of the duty; out of range it first asks
     * for a remark.
     */
    public void checkScheduleOn(final Activity activity, final ScheduleCheck scheduleCheck, final boolean isCheckOn) {
        // A null duty sends nothing.
        if (scheduleCheck == null) return;
        // Type 1 is the duty start and type 2 its end, the same codes as plain check-ins.
        final int type = isCheckOn ? 1 : 2;
        // The switch to the main thread comes before flatMap because the remark dialog may be
        // shown inside it; the update itself is moved to io further down.
        mUserCompanyManager.currentCompanyId()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Long, Observable<String>>() {
                    @Override
                    public Observable<String> call(Long company) {
                        // Built from the latest mLocation and the duty's station, station name and
                        // area.
                        final TourChecKInAdd add = TourChecKInAdd.getTourChecKInAddOfStation(mLocation, company, mSysUser.id,
                                mSysUser.name, type, scheduleCheck.station, scheduleCheck.station_name, scheduleCheck.area);
                        // Kept for the result dialog.
                        mAddress = add.address;
                        // The remark dialog appears only when the duty is over distance and a view
                        // is attached. Otherwise an empty remark goes through and the record keeps
                        // the remark it was built with.
                        Observable<String> remark = scheduleCheck.isOverDistance() && isViewAttached()
                                ? Rx.inputDialog(getView().getViewFragmentManager(), "备注", "外出工作", "", "签到")
                                : Observable.just("");
                        return remark.flatMap(new Func1<String, Observable<String>>() {
                            @Override
                            public Observable<String> call(String text) {
                                if (!TextUtils.isEmpty(text)) add.remark = text;
                                UpdateScheduleCheckIn update = new UpdateScheduleCheckIn(scheduleCheck);
                                update.ischeck_on = type;
                                update.check_in = add;
                                return mScheduleRepository.updateCheckInSchedule(update)
                                        .subscribeOn(Schedulers.io())
                                        .map(new Func1<Long, String>() {
                                            @Override
                                            public String call(Long id) {
                                                // A null or non-positive id counts as a failure and
                                                // maps to the empty string. On success the id is
                                                // stored on the duty as its start or end record; for
                                                // example, id 57 with isCheckOn true sets check_on
                                                // to 57.
                                                if (id != null && id > 0) {
                                                    if (isCheckOn) scheduleCheck.check_on = id;
                                                    else scheduleCheck.check_off = id;
                                                    return "ok";
                                                }
                                                return "";
                                            }
                                        });
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {
                    @Override
                    public void onNext(String result) {
                        if (!isViewAttached()) return;
                        // An empty result means the server returned no usable id.
                        if (result.isEmpty()) {
                            getView().showCheckInFailed();
                            return;
                        }
                        CheckInUtil.showCheckInDialog(activity, mAddress, true, System.currentTimeMillis(), false, type, false);
                        getView().setEnableScheduleCheck(isCheckOn);
                        // Marks the hub changed so the statistic page reloads when shown next,
                        // then refreshes today's count.
                        getView().setChanged(true);
                        updateCount();
                    }
                });
    }

    /**
     * Picks the station to check in at (those within RADIUS, or none) and opens the detail screen
     * with the check-in; isTrack makes it a roaming check-in (type 0) instead of the next plain
     * one.
     */
    public Observable<Station> onSubmitClick(final boolean isTrack) {
        // Type 0 for a roaming check-in; otherwise the current plain state, 1 or 2.
        final int type = isTrack ? 0 : mCheckInState;
        return mUserCompanyManager.currentCompanyId()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Long, Observable<Station>>() {
                    @Override
                    public Observable<Station> call(final Long company) {
                        final List<Station> inRange = new ArrayList<>();
                        // Without a fix no station is in range, which leads straight to a
                        // no-station check-in.
                        if (mLocation != null) {
                            LatLng me = CoordTransform.toLatLng(mLocation);
                            for (Station station : mStations) {
                                LatLng bd = new LatLng(station.latitude_bd, station.longitude_bd);
                                // Distances are in metres, and a station exactly 1000 m away still
                                // counts.
                                if (DistanceUtil.getDistance(me, bd) <= RADIUS) inRange.add(station);
                            }
                        }
                        Observable<Integer> choice;
                        if (inRange.isEmpty()) {
                            choice = Observable.just(-1);
                        } else {
                            // One extra slot holds the last, no-station entry. With three stations
                            // in range the dialog has four items, and choosing index 3 means no
                            // station.
                            CharSequence[] items = new CharSequence[inRange.size() + 1];
                            for (int i = 0; i < inRange.size(); i++) items[i] = inRange.get(i).name;
                            items[inRange.size()] = "无";
                            choice = Rx.listDialogCancle(mActivity, "选择要签到的站点", items);
                        }
                        return choice.map(new Func1<Integer, Station>() {
                            @Override
                            public Station call(Integer pos) {
                                // Anything that is not a valid index into inRange becomes no
                                // station, including -1 from the empty case and the extra last
                                // entry.
                                Station station = pos == null || pos < 0 || pos >= inRange.size() ? null : inRange.get(pos);
                                // The detail screen is opened as a side effect of the mapping,
                                // once for each emitted choice.
                                openDetail(company, station, type);
                                // No station is returned as a new empty Station rather than null.
                                return station == null ? new Station() : station;
                            }
                        });
                    }
                });
    }

    /**
     * Builds the check-in record for the chosen station or for none, remembers its address and
     * type for checkInSuccess, and hands the detail Intent to the view.
     */
    private void openDetail(long company, Station station, int type) {
        TourChecKInAdd add;
        if (station == null) {
            add = new TourChecKInAdd();
            // With no station, the record carries a track built from mLocation, and the track's
            // coordinates become the check-in position.
            add.track = new TourTrack(mLocation, company, mSysUser.id, type);
            add.setNoStationAdd(company, mSysUser.id, mSysUser.name,
                    mLocation == null ? "" : mLocation.getAddrStr(), add.track.logitude, add.track.latitude, type);
        } else {
            // The area argument is null here, unlike a duty check-in, which passes the duty's
            // area.
            add = TourChecKInAdd.getTourChecKInAddOfStation(mLocation, company, mSysUser.id, mSysUser.name,
                    type, station.id, station.name, null);
        }
        mAddress = add.address;
        mCheckInType = type;
        Intent intent = new Intent(mActivity, TourCheckInDetailActivity.class);
        intent.putExtra(TourCheckInDetailFragment.KEY_MEMBER, mSysUser.id);
        intent.putExtra(TourCheckInDetailFragment.CHECK_IN_ADD_DATA, add);
        // Tells the detail screen whether a station was chosen.
        intent.putExtra(TourCheckInDetailFragment.CHECK_IN_IS_STATION, station != null);
        if (isViewAttached()) getView().setIntent(intent, REQUEST_CHECK_IN);
    }

    /**
     * The detail screen stored the check-in: shows the result, counts it and marks the hub changed.
     */
    public void checkInSuccess(Boolean hasSms, Boolean sendSmsState, long time) {
        // Uses the address and type stored by openDetail, so it must follow an openDetail call.
        CheckInUtil.showCheckInDialog(mActivity, mAddress, sendSmsState, time, false, mCheckInType, hasSms);
        // Plain check-ins alternate: type 1 makes the next state 2 and type 2 makes it 1, while a
        // roaming type 0 leaves the state unchanged.
        if (mCheckInType == 1) mCheckInState = 2;
        else if (mCheckInType == 2) mCheckInState = 1;
        if (isViewAttached()) {
            getView().showChecInState(mCheckInState);
            getView().setChanged(true);
        }
        // Recounts even without a view; in that case the result is dropped.
        updateCount();
    }

    public void destroyCheckInspection() {
        // Stops the location updates begun in start.
        mLocationRepository.stopCheckInspection();
    }

    public void onDestroyView() {
        // After this, getScheduleCheck returns null until the next load finds a single duty.
        mScheduleCheck = null;
    }
}
