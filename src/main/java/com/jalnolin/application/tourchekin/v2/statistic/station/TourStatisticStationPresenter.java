/*
 * Loads the check-in statistics for one station over a date range and hands them to a
 * TourStatisticStationView. loaddata resolves the current company, then picks a station: the one
 * saved in SharedPreferences for this company and user, or else the company's first station. It
 * then calls getCheckInListOfStation, which fills the shared Container with the station's
 * coordinates, address, check-ins, calendar grid and count. getCheckInData and freshData rerun
 * only that second step with the Container's current station and range, so company and station
 * must already be set. saveCustomer writes the station back under the keys loaddata built.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.TourCheckDay;
import com.jalnolin.common.model.TourCheckInStation;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.shjl.android.client.common.DateUtil;
import com.squareup.picasso.Picasso;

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

public class TourStatisticStationPresenter extends MvpBasePresenter<TourStatisticStationView> implements MvpPresenter<TourStatisticStationView> {
    private final Logger mLogger = Logger.getLogger(TourStatisticStationPresenter.class);
    public static final String ID_NAME = "id,name";

    private final StationsRepository mStationRepository;
    private final TourCheckInRepository mTourCheckInRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final Application mContext;
    private final Picasso mPicasso;
    // 地图缩放级别
    private int mZoom = 16;
    private final long mUserId;

    /**
     * Preference keys built in loaddata from company and user id; until a load reaches that step
     * they are null and saveCustomer does nothing.
     */
    private String spIdStr;
    private String spNameStr;
    /**
     * Mutable state shared with the view: each load writes its results here, and subscribers pass
     * this object to the view rather than the emitted value.
     */
    private final Container mContainer;

    @Inject
    public TourStatisticStationPresenter(Container container, StationsRepository stationRepository,
                                         TourCheckInRepository tourCheckInRepository,
                                         UserCompanyManager userCompanyManager, @UserId long userId, Application context, Picasso picasso) {
        this.mContainer = container;
        this.mStationRepository = stationRepository;
        this.mTourCheckInRepository = tourCheckInRepository;
        this.mUserCompanyManager = userCompanyManager;
        this.mContext = context;
        this.mContainer.headArray = context.getResources().getStringArray(com.jalnolin.application.R.array.date_des);
        this.mUserId = userId;
        this.mPicasso = picasso;
    }

    public Container getContainer() {
        return mContainer;
    }

    public void loaddata(final Context context, final boolean pullToRefresh) {
        if (getView() != null && isViewAttached()) {
            getView().showLoading(pullToRefresh);

            // Both subscribeOn and observeOn use the io scheduler, so the flatMap below, with its
            // SharedPreferences reads, runs off the main thread.
            mUserCompanyManager.currentCompanyId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Long, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Long company) {
                            mContainer.company = company;
                            // For company 7 and user 42 the keys are "checkin_station7#42id" and
                            // "checkin_station7#42name".
                            spIdStr = "checkin_station" + company+"#"+mUserId+ "id";
                            spNameStr = "checkin_station" + company+"#"+mUserId+ "name";
                            String id = SharePreferenceUtil.getString(context,spIdStr, "-1");
                            String name = SharePreferenceUtil.getString(context,spNameStr, "");
                            Observable<Object> observable;
                            // "-1" is the default returned when no station has been saved for this
                            // company and user.
                            if (id.equals("-1")) {
                                observable = mStationRepository
                                        .getStationListOfCompany(company, false, ID_NAME)
                                        .flatMap(new Func1<List<Station>, Observable<Object>>() {
                                            @Override
                                            public Observable<Object> call(List<Station> stations) {
                                                // An empty or null station list ends the chain with
                                                // an error, which reaches onError and showError.
                                                if (stations == null || stations.isEmpty()) {
                                                    return Observable.error(new Exception("无站点"));
                                                }
                                                mContainer.station = stations.get(0);
                                                return getCheckInListOfStation();
                                            }
                                        });
                            }else {
                                // A saved station is rebuilt from id and name only; coordinates
                                // and address are filled later by getCheckInListOfStation. A
                                // non-numeric saved id makes parseLong throw, which RxJava routes
                                // to onError.
                                mContainer.station = new Station();
                                mContainer.station.id = Long.parseLong(id);
                                mContainer.station.name = name;
                                observable = getCheckInListOfStation();
                            }
                            return  observable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>(mLogger) {
                        @Override
                        public void onNext(Object o) {
                            // The view may have detached while the request ran, so it is checked
                            // again on the main thread.
                            if (getView() == null || !isViewAttached()) return;
                            getView().setData(mContainer);
                            getView().showContent();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() != null && isViewAttached()) {
                                getView().showError(e, pullToRefresh);
                            }
                        }
                    });
        }
    }

    /**
     * Reads company, station id, start and end from the Container at call time, so all four must
     * be set before calling.
     */
    public Observable<Object> getCheckInListOfStation() {
        return mTourCheckInRepository.checkInListOfStation(mContainer.company, mContainer.station.id, mContainer.start, mContainer.end)
                .map(new Func1<TourCheckInStation, Object>() {
                    @Override
                    public Object call(TourCheckInStation tourCheckIns) {
                        // A null response emits null and leaves the Container as it was;
                        // subscribers still push the old contents to the view.
                        if(tourCheckIns == null) return null;
                        Station station = mContainer.station;
                        // Station coordinates arrive as WGS-84 and are converted to BD-09 for the
                        // Baidu map.
                        LatLng latLng = CoordTransform.wgs84tobd09(tourCheckIns.station_latitude, tourCheckIns.station_logitude);
                        station.longitude_bd = latLng.longitude;
                        station.latitude_bd = latLng.latitude;
                        station.addr = tourCheckIns.station_addr;
                        mContainer.tourCheckInList = tourCheckIns.checkin;
                        // Without a station address, the first check-in's address is used instead.
                        if((station.addr == null || station.addr.isEmpty()) && (tourCheckIns.checkin != null && tourCheckIns.checkin.size() > 0)) {
                            station.addr = tourCheckIns.checkin.get(0).address;
                        }
                        // The calendar grid is rebuilt on each response because start may have
                        // changed since the last load.
                        getDateCalendar();
                        mContainer.checkDateList = TourCheckDay.getDateList(mContainer.start, mContainer.tourCheckInList);
                        mContainer.count = TourCheckDay.getCount(mContainer.tourCheckInList);
                        // The emitted value carries nothing; subscribers read results from the
                        // Container.
                        return "";
                    }
                });
    }

    /**
     * Builds the day numbers of a Sunday-to-Saturday month grid for the month containing start,
     * padded before day 1 with the previous month's last days and after the last day with the next
     * month's first days. The list length is always a multiple of seven.
     */
    public void getDateCalendar() {
        Calendar calendar = Calendar.getInstance();
        // start is in seconds; the long multiplier keeps the millisecond value from overflowing
        // int.
        calendar.setTimeInMillis(mContainer.start * 1000L);

        // 获取当前月份的天数
        int nowMontMaxDays = DateUtil.getDaysByYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

        // 获取当前月1号是那一天
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so after subtracting one this is the number of
        // leading cells before day 1.
        int weekFirst = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // 获取当前月最后一天是星期几
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), nowMontMaxDays);
        int weekLast = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // The calendar sits on the month's last day; stepping back a month clamps the day if
        // needed (31 March becomes 28 or 29 February) but always lands in the previous month.
        calendar.add(Calendar.MONTH, -1);
        // 获取上月份的天数
        int lastMonthMaxDays = DateUtil.getDaysByYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);

        mContainer.dateNumberList = new ArrayList<>();
        // If the 1st is a Wednesday, weekFirst is 3, and with a 30-day previous month the loop
        // adds 28, 29, 30.
        if (weekFirst > 0) {
            for (int i = 0; i < weekFirst; i++) {
                // 向前补齐上一个月的日期
                mContainer.dateNumberList.add(lastMonthMaxDays - (weekFirst - (i + 1)));
            }
        }
        // Index of day 1 within dateNumberList, equal to the number of padding days before it.
        mContainer.lastPosition = mContainer.dateNumberList.size();

        for (int i = 0; i < nowMontMaxDays; i++) {
            // 添加本月日期
            mContainer.dateNumberList.add(i + 1);
        }
        // Index of the month's last day; anything after it belongs to the next month.
        mContainer.nextPostion = mContainer.dateNumberList.size() - 1;

        // If the last day is a Thursday, weekLast is 4 and the loop adds 1 and 2 to fill through
        // Saturday.
        if (weekLast < 6) {
            for (int i = 0; i < (6 - weekLast); i++) {
                // 向后补齐下个月日期
                mContainer.dateNumberList.add(i + 1);
            }
        }
    }

    /**
     * Refetches for the Container's current station and range and replaces the view data via
     * setData, without a loading state or station lookup.
     */
    public void getCheckInData() {
        if (getView() != null && isViewAttached()) {
            getCheckInListOfStation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>(mLogger) {

                        @Override
                        public void onNext(Object o) {
                            getView().setData(mContainer);
                            getView().showContent();
                        }

                    });
        }
    }

    /**
     * The keys exist only after loaddata has run, so an earlier call does nothing.
     */
    public void saveCustomer(Context context){
        if (spIdStr != null && spNameStr != null&& mContainer != null && mContainer.station != null) {
            SharePreferenceUtil.saveString(context,spIdStr, String.valueOf(mContainer.station.id));
            SharePreferenceUtil.saveString(context,spNameStr, mContainer.station.name);
        }
    }

    void zoomIn() {
        // Raising past 18 is undone by the clamp, so repeated calls stay at 18.
        mZoom++;
        mZoom = Math.min(mZoom, 18);
    }

    void zoomOut() {
        // Lowering below 3 is undone by the clamp, so repeated calls stay at 3.
        mZoom--;
        mZoom = Math.max(mZoom, 3);
    }

    public void updateMapView() {
        if (getView() != null && isViewAttached()) {
            if (mContainer.station == null) return;
            final ImageView imageView = null;
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    int w = imageView.getWidth();
                    int h = imageView.getHeight();
                    // A width over 1024 is capped and the height scaled to keep the aspect ratio,
                    // e.g. 2048x600 becomes 1024x300.
                    if (w > 1024) {
                        h = h * 1024 / w;
                        w = 1024;
                    }

                    // center takes longitude first, then latitude; Locale.US keeps %f using a dot
                    // as the decimal separator.
                    final String url = String.format(Locale.US, "http://api.map.baidu.com/staticimage?center=%f,%f&zoom=%d&scale=1&width=%d&height=%d", mContainer.station.longitude_bd, mContainer.station.latitude_bd, mZoom, w, h);
                    mLogger.debug(url);
                    mPicasso.load(url).into(imageView);

                }
            });

        }
    }

    /**
     * Refetches like getCheckInData but passes the Container to nofityCheckInData instead of
     * setData.
     */
    public void freshData(boolean switchDate) {
        if (getView() != null && isViewAttached()) {
            getCheckInListOfStation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>(mLogger) {

                        @Override
                        public void onNext(Object o) {
                            getView().nofityCheckInData(mContainer);
                            getView().showContent();
                        }
                    });
        }


    }
}
