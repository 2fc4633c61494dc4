/*
 * Drives the station detail screen. start first resolves the current company, then fills the
 * shared StationBasicContainer with yyyymmdd date bounds through initDate, and then launches
 * independent RxJava loads for station info, defect and event counts, energy and load summaries,
 * and the station's smart node. Each load runs its repository call off the main thread and writes
 * results into the container or into this presenter's fields. It then switches to the main thread
 * and hands them to the view, dropping them if the view is gone. Chart data comes later through
 * loadData, whose mode number picks both the requests built in getObserverList and the chartMap
 * keys that getPagerData checks. Most loads read the date fields written by initDate, so start
 * must run before them.
 */
package com.jalnolin.application.station.v2.basic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity;
import com.jalnolin.application.station.smartnode.SmartNodeStateActivity;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.qualifiers.Workspace;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.demand.DemandRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Breaker;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.DemandInfo;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.ObjHisDataItem;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.model.PowerPoint;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.VoltageLevelDef;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.AppAdapterUtils;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.shjl.android.client.common.DateUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

/**
 * The presenter and its injected container share mutable state: loaders write into
 * mStationBasicContainer from background threads, and the view reads the same object through
 * getData and getmStationBasicContainer.
 */
public class StationBasicPresenter extends MvpBasePresenter<StationBasicViewReplace> implements MvpPresenter<StationBasicViewReplace> {
    /**
     * BREAKER_TYPE and STATION_TYPE are passed as the object-type argument of history queries,
     * paired with a breaker id or with mStationId respectively.
     */
    public static final int BREAKER_TYPE = 2;
    /**
     * Measurement ids for history queries: MEAS_DEMAND is used for breaker demand curves and
     * monthly peaks, and MEAS_MAX_LOAD for station load curves and monthly maxima.
     */
    private static final int MEAS_DEMAND = 81;
    private static final int MEAS_MAX_LOAD = 52;
    private static final int STATION_TYPE = 1;
    /**
     * PHYNODE names the real-time table subscribed to in subscribePhyNode and is also the intent
     * extra key for the node in toSmartNodeStateActivity; PHYNODE_KEY and PHYNODEFIELD give that
     * subscription's key column and field list.
     */
    private static final String PHYNODE = "phynode";
    private static final String PHYNODE_KEY = "id";
    private static final String PHYNODEFIELD = "id,TotalVirtualMemory,status";

    public static final Logger mLogger = Logger.getLogger(StationBasicPresenter.class);

    /**
     * Both start from injected values and can be replaced by start when the toolbar is shown, or
     * by setStationid and setWorkSpace; every later request reads whatever value is current at
     * that moment.
     */
    private long mStationId = 0L;
    private int mWorkspace = 0;
    /**
     * Zoom level sent in the static map request, kept between 3 and 18 by zoomIn and zoomOut.
     */
    private int mZoom = 16;
    /**
     * Station position in BD-09 coordinates, converted from the stored WGS-84 values in
     * loadStationAndLine; both stay 0 until that conversion has run.
     */
    private double mLat, mLon;
    private final long mUserId;
    /**
     * Latest per-phase series fetched by loadIaUaHisData; they are handed to the view after
     * success and after error alike, so they may hold the previous load's data or null.
     */
    private List<ObjHisDataItem> objIa;
    private List<ObjHisDataItem> objIb;
    private List<ObjHisDataItem> objIc;

    private final QiniuService mQiniuService;
    private final Picasso mPicasso;
    private String mApiUrl;
    private final StationsRepository mStationsRepository;
    private final EventsRepository mEventsRepository;
    private final DataDictRepository mDataDictRepository;
    private final PermissionsController mPermissionsController;
    private final HisDataRepository mHisDataRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final StationBasicContainer mStationBasicContainer;
    private final DemandRepository mDemandRepository;
    private final RealDataRepository mRealDataRepository;
    private final DefectRepository mDefectRespository;
    private final PhyNodeRepository mPhyNodeRepository;
    private final MainContainer mMainContainer;
    private final MeasRepository mMeasRepository;
    /**
     * anaIdMap collects the id of every per-phase history item fetched through getHisObserbale,
     * and hisIdMap maps each such id to the item so getPointInfo can rescale it in place; nothing
     * in this class removes entries, so they accumulate across loads.
     */
    private Set<Long> anaIdMap = new HashSet<>();
    public LongSparseArray<HisDataItem> hisIdMap = new LongSparseArray<>();


    /**
     * The constructor only stores dependencies; nothing is requested until start runs.
     */
    @Inject
    public StationBasicPresenter(
            @StationId long stationId,
            @Workspace int workspace,
            @ServerUrl("api") String apiUrl,
            StationsRepository stationsRepository,
            DataDictRepository dataDictRepository,
            HisDataRepository hisDataRepository,
            UserCompanyManager userCompanyManager,
            PermissionsController permissionsController,
            Picasso picasso,
            StationBasicContainer stationBasicContainer,
            QiniuService qiniuService,
            RealDataRepository realDataRepository,
            DemandRepository demandRepository, DefectRepository
                    mDefectRespository,
            EventsRepository eventsRepository,
            PhyNodeRepository phyNodeRepository,
            @UserId long userId,
            MeasRepository measRepository,
            MainContainer mainContainer) {
        mApiUrl = apiUrl;
        mUserId = userId;
        mStationId = stationId;
        mWorkspace = workspace;
        mStationsRepository = stationsRepository;
        mDataDictRepository = dataDictRepository;
        mPermissionsController = permissionsController;
        mHisDataRepository = hisDataRepository;
        mUserCompanyManager = userCompanyManager;
        mPicasso = picasso;
        mStationBasicContainer = stationBasicContainer;
        mQiniuService = qiniuService;
        mRealDataRepository = realDataRepository;
        mDemandRepository = demandRepository;
        this.mDefectRespository = mDefectRespository;
        mEventsRepository = eventsRepository;
        mPhyNodeRepository = phyNodeRepository;
        mMainContainer = mainContainer;
        mMeasRepository = measRepository;
    }

    /**
     * Entry point for the screen. chooseMode and isAVE are only forwarded to loadStationAndLine;
     * the five loaders fire together once the company is known, so their results can reach the
     * view in any order.
     */
    public void start(boolean showToolBar, final int chooseMode, final boolean isAVE) {
        if (getView() == null && !isViewAttached()) {
            return;
        }

        // With the toolbar shown, the station and workspace come from MainContainer and override
        // the injected ids, and the view is registered to hear about later station changes.
        if (showToolBar) {
            mStationId = mMainContainer.getStation().id;
            mWorkspace = mMainContainer.getStation().workspace;
            mMainContainer.addOnMainStationChangeListener(getView());
            getView().setTitleText(mMainContainer.getStation());
        }
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<?>>() {
                    @Override
                    public Observable<?> call(Long company) {
                        // A missing company is stored as -1 so the permission and defect queries
                        // still get a number; initDate runs here, before any loader, because they
                        // all read the date bounds it writes.
                        mStationBasicContainer.company = company == null ? -1L : company;
                        initDate();
                        // The emitted value is a placeholder; only the signal that company and
                        // dates are ready matters downstream.
                        return Observable.just("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        // Runs on the main thread after the company and dates are set; each call
                        // starts its own subscription and none waits for another.
                        loadStationAndLine(chooseMode, isAVE);
                        loadDefectNumber();
                        loadACCAndANA();
                        getAllNodes();
                        getUnSovleEventSum();
                    }
                });

    }

    /**
     * Requests the station's defect counts by level, from time 0 up to now in Unix seconds, with
     * status 0 and the company stored by start. The view gets the sum of the common, danger and
     * serious levels, so counts of 2, 1 and 3 show as 6; on error only the base logging runs.
     */
    private void loadDefectNumber() {
        mDefectRespository.defectLevelCountStationByStatus(0, 0L
                , Calendar.getInstance().getTimeInMillis() / 1000, mStationBasicContainer.company, mStationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DefectJsCount>(mLogger) {
                    @Override
                    public void onNext(DefectJsCount defectJsCount) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setDefectNumber(defectJsCount.levelcommon + defectJsCount.leveldanger + defectJsCount.levelserious);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                    }
                });
    }

    /**
     * Loads the station record and this month's power points together, flattens their breakers,
     * then gathers permissions, customer and voltage label into the container before showing
     * content and the map.
     */
    private void loadStationAndLine(final int chooseMode, final boolean isAVE) {
        final Observable<Station> stationObservable = mStationsRepository.stationInfo(mStationId);
        final Observable<Long> companyObservable = Observable.just(Long.valueOf(1l));
        // Power points are keyed by a yyyymm month code built from the device clock: month 3 of
        // year Y gives Y*100+3.
        final Observable<List<PowerPoint>> listPowerPoint = mDemandRepository.listPowerPoint(mStationId, Calendar.getInstance().get(Calendar.YEAR) * 100 + (Calendar.getInstance().get(Calendar.MONTH) + 1));
        // zip emits only when all three sources have emitted, so if the station, constant or power
        // point stream completes without a value the rest of this chain never runs.
        Observable.zip(stationObservable, companyObservable, listPowerPoint, new Func3<Station, Long, List<PowerPoint>, Station>() {
            @Override
            public Station call(Station stations, Long aLong, List<PowerPoint> powerPoints) {
                mStationBasicContainer.station = stations;
                // Coordinates are stored as WGS-84 and converted to BD-09 here because the static
                // map in updateMapView is centred on mLon and mLat.
                LatLng latLng = CoordTransform.wgs84tobd09(stations.latitude, stations.logitude);
                mLon = latLng.longitude;
                mLat = latLng.latitude;
                // breakList is rebuilt from scratch on each load. Each breaker takes its power
                // point's circuit_name as pname, so the flattened list still shows which circuit
                // it belongs to; null power points are skipped.
                mStationBasicContainer.breakList = new ArrayList<>();
                if (powerPoints != null) {
                    for (PowerPoint temp : powerPoints) {
                        if (temp != null) {
                            for (Breaker breaker : temp.breaker) {
                                breaker.pname = temp.circuit_name;
                                mStationBasicContainer.breakList.add(breaker);
                            }
                        }
                    }
                }


                // The per-phase view is set up only when AppAdapterUtils.isShowIaUa() allows it,
                // and only if a view is present.
                if (getView() != null) {
                    if (AppAdapterUtils.isShowIaUa()) {
                        getView().initIaUaView(mStationBasicContainer.breakList);
                    }
                }

                return stations;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Station, Observable<StationBasicContainer>>() {
                    @Override
                    public Observable<StationBasicContainer> call(final Station station) {
                        // The area and company-name lookups are fired as separate subscriptions;
                        // they update the view on their own and do not delay this chain.
                        getStationArea(station);
                        getStationCompany(station);
                        // Permission checks use mStationBasicContainer.company, which start has
                        // set before this method runs.
                        final Observable<Boolean> permissionsObservable = mPermissionsController
                                .canModifyStation(mStationBasicContainer.company);
                        final Observable<Boolean> updataNodeObservable = Observable.just(false);
                        final Observable<Customer> customerObservable = mStationsRepository
                                .customerInfoByStation(mStationId);
                        final Observable<String> stationVoltCode = getStationVoltCode(station);

                        final Observable<Boolean> canEditDemandObservable = mPermissionsController
                                .canEditDemandStation(mStationBasicContainer.company);
                        // All five sources must emit before the container is filled, so one slow
                        // lookup such as the customer holds back the whole station panel.
                        Observable<StationBasicContainer> observable = Observable
                                .zip(permissionsObservable,
                                        updataNodeObservable,
                                        customerObservable,
                                        stationVoltCode, canEditDemandObservable, new Func5<Boolean, Boolean, Customer, String, Boolean, StationBasicContainer>() {
                                    @Override
                                    public StationBasicContainer call(Boolean aBoolean,
                                                                      Boolean aBoolean2,
                                                                      Customer customer, String voltageLevel, Boolean aBoolean3) {
                                        // Null results fall back to false for the permission flags
                                        // and to a fixed default label for the voltage level, so
                                        // the view never receives null for these fields.
                                        mStationBasicContainer.canModifyStation = aBoolean == null ? false : aBoolean;
                                        mStationBasicContainer.canUpdataNodeData = aBoolean2 == null ? false : aBoolean2;
                                        mStationBasicContainer.customer = customer;
                                        mStationBasicContainer.voltageLevel = voltageLevel == null ? "未知" : voltageLevel;
                                        mStationBasicContainer.canEditDemand = aBoolean3 != null ? aBoolean3 : false;
                                        return mStationBasicContainer;
                                    }
                                }).subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .map(new Func1<StationBasicContainer, StationBasicContainer>() {
                                    @Override
                                    public StationBasicContainer call(StationBasicContainer basicContainer) {
                                        return basicContainer;
                                    }
                                });

                        return observable;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StationBasicContainer>(mLogger) {

                    @Override
                    public void onNext(StationBasicContainer stationBasicContainer) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        // showContent follows setStationInfo, and the map is requested last
                        // because mLat and mLon were only set earlier in this chain.
                        getView().setStationInfo(stationBasicContainer);
                        getView().showContent();
                        updateMapView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches monthly energy totals for the station from January 1 of last year up to today and
     * splits them into this month, last month, this year and last year in the container.
     */
    private void loadACC() {
        mHisDataRepository.getKWHByObj(1, mStationId, mStationBasicContainer.lastYearStart, mStationBasicContainer.nowYearend, mWorkspace, "month")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(new Func1<List<HisDataItem>, Boolean>() {
                    @Override
                    public Boolean call(List<HisDataItem> hisDataACC) {
                        boolean isSuccess = false;
                        if (hisDataACC == null) {
                            return isSuccess;
                        }
                        // Bounds are compared at two precisions: yyyymmdd divided by 10000 gives
                        // the year, and divided by 100 gives yyyymm, so month checks include the
                        // year. An item with ymd Y*10000+315 has year Y and month Y*100+3, which
                        // matches nowMonth when nowMonthStart is Y*10000+301.
                        int nowYear = mStationBasicContainer.nowYearStart / 10000;
                        int lastYear = mStationBasicContainer.lastYearStart / 10000;
                        int nowMonth = mStationBasicContainer.nowMonthStart / 100;
                        int lastMonth = mStationBasicContainer.lastMonthStart / 100;
                        // Both yearly sums are reset before summing so a reload does not add onto
                        // the previous totals.
                        mStationBasicContainer.nowYearACC = 0;
                        mStationBasicContainer.lastYearACC = 0;
                        for (HisDataItem item : hisDataACC) {
                            int year = (int) item.ymd / 10000;
                            int month = (int) item.ymd / 100;
                            if (year == nowYear) {
                                if (month == nowMonth) {
                                    mStationBasicContainer.nowMonthACC = item.getValue();
                                } else if (month == lastMonth) {
                                    mStationBasicContainer.lastMonthACC = item.getValue();
                                }
                                mStationBasicContainer.nowYearACC += item.getValue();
                            } else if (year == lastYear) {
                                // In January the previous month belongs to last year, so its total
                                // is taken from the last-year items; lastMonthIsLastYear is set by
                                // initDate.
                                if (mStationBasicContainer.lastMonthIsLastYear && month == lastMonth) {
                                    mStationBasicContainer.lastMonthACC = item.getValue();
                                }
                                mStationBasicContainer.lastYearACC += item.getValue();
                            }
                        }
                        // The year figure is raised to at least this month's figure: a year sum of
                        // 40 against a month value of 55 shows 55 for both.
                        if (mStationBasicContainer.nowMonthACC > mStationBasicContainer.nowYearACC) {
                            mStationBasicContainer.nowYearACC = mStationBasicContainer.nowMonthACC;
                        }
                        // A non-null list counts as success even when empty; only then is the view
                        // refreshed.
                        isSuccess = true;
                        return isSuccess;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean success) {
                        // loadACC and loadANA both call setUseEnergy with the same container, so
                        // the view is refreshed twice in whichever order the two requests finish.
                        if (success && getView() != null && isViewAttached()) {
                            getView().setUseEnergy(mStationBasicContainer);
                        }
                    }
                });
    }

    /**
     * Fetches the monthly maxima of MEAS_MAX_LOAD for the station over the same range as loadACC
     * and keeps the peak items themselves, not copies of their values.
     */
    private void loadANA() {
        mHisDataRepository.getANAOfObjMonth(STATION_TYPE, mStationId, mStationBasicContainer.lastYearStart, mStationBasicContainer.nowYearend, mWorkspace, MEAS_MAX_LOAD, "max")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map(new Func1<List<HisDataItem>, Boolean>() {
                    @Override
                    public Boolean call(List<HisDataItem> hisDataANA) {
                        boolean isSuccess = false;
                        if (hisDataANA == null) {
                            return isSuccess;
                        }
                        int nowYear = mStationBasicContainer.nowYearStart / 10000;
                        int lastYear = mStationBasicContainer.lastYearStart / 10000;
                        int nowMonth = mStationBasicContainer.nowMonthStart / 100;
                        int lastMonth = mStationBasicContainer.lastMonthStart / 100;
                        // The running peaks start at 0 and only a strictly greater value replaces
                        // them, so months whose value is 0 or below never become a year peak, and
                        // a tie keeps the earlier month.
                        float nowYearANA = 0;
                        float lastYearANA = 0;
                        for (HisDataItem item : hisDataANA) {
                            int year = (int) item.ymd / 10000;
                            int month = (int) item.ymd / 100;
                            if (year == nowYear) {
                                if (month == nowMonth) {
                                    mStationBasicContainer.nowMonthANA = item;
                                } else if (month == lastMonth) {
                                    mStationBasicContainer.lastMonthANA = item;
                                }
                                if (nowYearANA < item.getValue()) {
                                    nowYearANA = item.getValue();
                                    mStationBasicContainer.nowYearANA = item;
                                }
                            } else if (year == lastYear) {
                                if (mStationBasicContainer.lastMonthIsLastYear && month == lastMonth) {
                                    mStationBasicContainer.lastMonthANA = item;
                                }
                                if (lastYearANA < item.getValue()) {
                                    lastYearANA = item.getValue();
                                    mStationBasicContainer.lastYearANA = item;
                                }
                            }
                        }
                        // This raises the stored year peak item's own value to this month's value;
                        // the item object in the list is changed in place.
                        if (mStationBasicContainer.nowMonthANA.getValue() > mStationBasicContainer.nowYearANA.getValue()) {
                            mStationBasicContainer.nowYearANA.setValue(mStationBasicContainer.nowMonthANA.getValue());
                        }
                        isSuccess = true;
                        return isSuccess;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean success) {
                        if (success && getView() != null && isViewAttached()) {
                            getView().setUseEnergy(mStationBasicContainer);
                        }
                    }
                });
    }

    /**
     * The two loads run independently; neither waits for the other.
     */
    private void loadACCAndANA() {
        loadACC();
        loadANA();
    }

    /**
     * Loads the comparison chart for one mode. Modes 0, 1 and 2 fetch a current and a comparison
     * series and store them in chartMap; mode 3 loads per-phase curves instead.
     */
    public void loadData(final int chooseMode, final boolean isAVE) {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        // The loading indicator is shown before any request; the result handlers below do not hide
        // it themselves.
        getView().showCombineLoading(0);

        // isAVE is mapped to the selector that loadIaUaHisData expects: true gives 0 and false
        // gives 1.
        if (chooseMode == 3) {
            loadIaUaHisData(isAVE ? 0 : 1);
        } else {
            List<Observable<List<HisDataItem>>> observerList = getObserverList(chooseMode, isAVE);

            // getObserverList always returns exactly two streams, so get(0) and get(1) are safe;
            // zip waits for both before storing anything.
            Observable.zip(observerList.get(0), observerList.get(1), new Func2<List<HisDataItem>, List<HisDataItem>, Object>() {

                @Override
                public Object call(List<HisDataItem> nowMonthItems, List<HisDataItem> lastMonthItems) {

                    List<HisDataItem> listEmpty = new ArrayList<>();

                    String nowKey = null;
                    String lastKey = null;
                    // Mode 2 without a selected breaker uses the plain demand keys; with a
                    // breaker, its id is appended so each breaker's curves are cached under their
                    // own keys, for example DEMAND_NOW_DAY_MAX followed by id 7.
                    switch (chooseMode) {
                        case 0:
                            if (isAVE) {
                                nowKey = StationBasicContainer.ELECTRIC_QUANTITY_NOW_MONTH;
                                lastKey = StationBasicContainer.ELECTRIC_QUANTITY_LAST_MONTH;
                            } else {
                                nowKey = StationBasicContainer.ELECTRIC_QUANTITY_METER_NOW_MONTH;
                                lastKey = StationBasicContainer.ELECTRIC_QUANTITY_METER_LAST_MONTH;
                            }
                            break;
                        case 1:
                            if (isAVE) {
                                nowKey = StationBasicContainer.LOAD_NOW_DAY_AVE;
                                lastKey = StationBasicContainer.LOAD_LAST_DAY_AVE;
                            } else {
                                nowKey = StationBasicContainer.LOAD_NOW_DAY_MAX;
                                lastKey = StationBasicContainer.LOAD_LAST_DAY_MAX;
                            }
                            break;
                        case 2:
                            if (mStationBasicContainer.breaker == null) {
                                nowKey = StationBasicContainer.DEMAND_NOW_DAY_AVE;
                                lastKey = StationBasicContainer.DEMAND_LAST_DAY_AVE;
                            } else {
                                if (isAVE) {
                                    nowKey = StationBasicContainer.DEMAND_NOW_DAY_AVE + mStationBasicContainer.breaker.id;
                                    lastKey = StationBasicContainer.DEMAND_LAST_DAY_AVE + mStationBasicContainer.breaker.id;
                                } else {
                                    nowKey = StationBasicContainer.DEMAND_NOW_DAY_MAX + mStationBasicContainer.breaker.id;
                                    lastKey = StationBasicContainer.DEMAND_LAST_DAY_MAX + mStationBasicContainer.breaker.id;
                                }
                            }
                            break;
                    }
                    // Null results are stored as an empty list so the isEmpty checks below never
                    // see null and getPagerData then treats this mode as loaded.
                    mStationBasicContainer.chartMap.put(nowKey, nowMonthItems == null ? listEmpty : nowMonthItems);
                    mStationBasicContainer.chartMap.put(lastKey, lastMonthItems == null ? listEmpty : lastMonthItems);

                    android.support.v4.util.LongSparseArray<HisDataItem> nowMap = new android.support.v4.util.LongSparseArray<HisDataItem>();
                    android.support.v4.util.LongSparseArray<HisDataItem> lastMap = new android.support.v4.util.LongSparseArray<HisDataItem>();
                    List<HisDataItem> now = new ArrayList<HisDataItem>();
                    List<HisDataItem> last = new ArrayList<HisDataItem>();
                    long hms = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 10000) + (Calendar.getInstance().get(Calendar.MINUTE) * 100);
                    switch (chooseMode) {
                        case 0:
                            // For the meter period the lists are only copied into fresh lists when
                            // both are non-empty; their contents are unchanged.
                            if (!isAVE) {
                                if (!mStationBasicContainer.chartMap.get(nowKey).isEmpty() && !mStationBasicContainer.chartMap.get(lastKey).isEmpty()) {
                                    now.addAll(mStationBasicContainer.chartMap.get(nowKey));
                                    last.addAll(mStationBasicContainer.chartMap.get(lastKey));
                                    mStationBasicContainer.chartMap.put(nowKey, now);
                                    mStationBasicContainer.chartMap.put(lastKey, last);
                                }
                            } else {
                                // Calendar-month energy is padded so both series cover the same
                                // day range, letting the chart line up day for day.
                                if (!mStationBasicContainer.chartMap.get(nowKey).isEmpty() && !mStationBasicContainer.chartMap.get(lastKey).isEmpty()) {

                                    // Items are indexed by ymd; if two items share a ymd, the
                                    // later one wins.
                                    for (int i = 0; i < mStationBasicContainer.chartMap.get(nowKey).size(); i++)
                                        nowMap.put(mStationBasicContainer.chartMap.get(nowKey).get(i).ymd, mStationBasicContainer.chartMap.get(nowKey).get(i));

                                    for (int i = 0; i < mStationBasicContainer.chartMap.get(lastKey).size(); i++)
                                        lastMap.put(mStationBasicContainer.chartMap.get(lastKey).get(i).ymd, mStationBasicContainer.chartMap.get(lastKey).get(i));

                                    // Day of month is taken from ymd: Y*10000+312 minus
                                    // (ymd/100)*100 gives 12. The first and last items are used as
                                    // range ends, so each list is expected to be ordered by date.
                                    long startWeekNow = mStationBasicContainer.chartMap.get(nowKey).get(0).ymd - (mStationBasicContainer.chartMap.get(nowKey).get(0).ymd / 100) * 100;
                                    long endWeekNow = mStationBasicContainer.chartMap.get(nowKey).get(mStationBasicContainer.chartMap.get(nowKey).size() - 1).ymd -
                                            (mStationBasicContainer.chartMap.get(nowKey).get(mStationBasicContainer.chartMap.get(nowKey).size() - 1).ymd) / 100 * 100;
                                    long startWeekLast = mStationBasicContainer.chartMap.get(lastKey).get(0).ymd - (mStationBasicContainer.chartMap.get(lastKey).get(0).ymd / 100) * 100;
                                    long endWeekLast = mStationBasicContainer.chartMap.get(lastKey).get(mStationBasicContainer.chartMap.get(lastKey).size() - 1).ymd -
                                            (mStationBasicContainer.chartMap.get(lastKey).get(mStationBasicContainer.chartMap.get(lastKey).size() - 1).ymd) / 100 * 100;

                                    // The range runs from the earlier of the two first days to the
                                    // later of the two last days.
                                    int sday = (int) (startWeekNow > startWeekLast ? startWeekLast : startWeekNow);
                                    int eday = (int) (endWeekNow > endWeekLast ? endWeekNow : endWeekLast);

                                    // If this month has days 1 to 15 and last month 1 to 31, both
                                    // lists end up with 31 entries, and this month's days 16 to 31
                                    // are placeholders. Placeholders carry only hms 0 and the ymd
                                    // of that day, and keep HisDataItem's default value.
                                    for (int i = sday; i <= eday; i++) {
                                        HisDataItem infotoday = new HisDataItem();
                                        infotoday.hms = 0l;
                                        infotoday.ymd = (mStationBasicContainer.nowMonthStart / 100) * 100 + i;
                                        HisDataItem infoyestoday = new HisDataItem();
                                        infoyestoday.hms = 0l;
                                        infoyestoday.ymd = (mStationBasicContainer.lastMonthStart / 100) * 100 + i;
                                        now.add(nowMap.get(infotoday.ymd, infotoday));
                                        last.add(lastMap.get(infoyestoday.ymd, infoyestoday));
                                    }
                                    // The padded lists replace the raw ones under the same keys.
                                    mStationBasicContainer.chartMap.put(nowKey, now);
                                    mStationBasicContainer.chartMap.put(lastKey, last);

                                }
                            }
                            break;
                    }
                    // The returned value is a placeholder; the subscriber reads chartMap from the
                    // container.
                    return "";
                }
            })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>(mLogger) {
                        @Override
                        public void onNext(Object o) {
                            if (getView() == null || !isViewAttached()) {
                                return;
                            }
                            // The view reads chartMap from the container, so it sees whatever both
                            // modes have stored so far.
                            getView().setChartData(mStationBasicContainer);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }

    }

    public StationBasicContainer getmStationBasicContainer() {
        return mStationBasicContainer;
    }

    /**
     * Builds the current and comparison history requests for a chart mode; the returned list
     * always holds exactly two streams, with an empty-list stream standing in wherever no request
     * applies.
     */
    private List<Observable<List<HisDataItem>>> getObserverList(int chooseMode, boolean isAVE) {
        List<Observable<List<HisDataItem>>> oberList = new ArrayList<>();
        Observable<List<HisDataItem>> observable = null;
        Observable<List<HisDataItem>> lastObservable = null;
        switch (chooseMode) {
            case 0:
                if (!isAVE) {
                    // Energy by meter period compares billing periods that begin on the station's
                    // meter_date. With meter_date 20, day 15 is on or before it, so the current
                    // period began on the 20th of the previous month, while day 25 gives this
                    // month's 20th. A day equal to meter_date also counts as the previous period.
                    Calendar calendar = Calendar.getInstance();
                    int day = calendar.get(Calendar.DATE);
                    // getStation reads the station stored by loadStationAndLine, so this branch
                    // needs that load to have completed.
                    int meter_date = getStation().meter_date;
                    if (day <= meter_date) {
                        calendar.add(Calendar.MONTH, -1);
                    }
                    int meterStart = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + meter_date;
                    observable = mHisDataRepository.getKWHByObj(STATION_TYPE, mStationId, meterStart,
                            mStationBasicContainer.nowMonthEnd, mWorkspace, "day");
                    // Stepping the calendar back one more month gives the start of the previous
                    // billing period, on the same meter_date.
                    calendar.add(Calendar.MONTH, -1);
                    int meterLastStart = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + meter_date;
                    // The previous period ends the day before the current one starts: a start
                    // ending in 0320 ends in 0319, and a start on the 1st ends on the last day
                    // of the month before.
                    Calendar lastEnd = Calendar.getInstance();
                    // Calendar months are zero-based, so the yyyymm month is lowered by one before
                    // set.
                    lastEnd.set(meterStart / 10000, meterStart / 100 % 100 - 1, meter_date);
                    lastEnd.add(Calendar.DATE, -1);
                    int meterLastEnd = lastEnd.get(Calendar.YEAR) * 10000 + (lastEnd.get(Calendar.MONTH) + 1) * 100 + lastEnd.get(Calendar.DATE);
                    lastObservable = mHisDataRepository.getKWHByObj(STATION_TYPE, mStationId, meterLastStart, meterLastEnd, mWorkspace, "day");
                } else {
                    // In average mode energy compares plain calendar months using the bounds from
                    // initDate, with this month ending today.
                    observable = mHisDataRepository.getKWHByObj(STATION_TYPE, mStationId, mStationBasicContainer.nowMonthStart,
                            mStationBasicContainer.nowMonthEnd, mWorkspace, "day");
                    lastObservable = mHisDataRepository.getKWHByObj(STATION_TYPE, mStationId, mStationBasicContainer.lastMonthStart,
                            mStationBasicContainer.lastMonthEnd, mWorkspace, "day");
                }
                break;
            case 1:
                // Load curves compare today with yesterday; isAVE only switches the aggregation
                // between "avg" and "max", and every other argument stays the same.
                if (isAVE) {
                    observable = mHisDataRepository.getANAValueObj(STATION_TYPE, mStationId, mStationBasicContainer.today,
                            mStationBasicContainer.today, mWorkspace, MEAS_MAX_LOAD, "avg", 900);
                    lastObservable = mHisDataRepository.getANAValueObj(STATION_TYPE, mStationId, mStationBasicContainer.yestoday,
                            mStationBasicContainer.yestoday, mWorkspace, MEAS_MAX_LOAD, "avg", 900);
                } else {
                    observable = mHisDataRepository.getANAValueObj(STATION_TYPE, mStationId, mStationBasicContainer.today,
                            mStationBasicContainer.today, mWorkspace, MEAS_MAX_LOAD, "max", 900);
                    lastObservable = mHisDataRepository.getANAValueObj(STATION_TYPE, mStationId, mStationBasicContainer.yestoday,
                            mStationBasicContainer.yestoday, mWorkspace, MEAS_MAX_LOAD, "max", 900);
                }

                break;

            case 2:
                // Demand curves need a non-empty breaker list and a selected breaker whose id is
                // not -1; otherwise both slots get empty-list streams.
                if (mStationBasicContainer.breakList == null || mStationBasicContainer.breakList.isEmpty() || mStationBasicContainer.breaker == null || -1 == mStationBasicContainer.breaker.id)
                    break;
                if (isAVE) {
                    observable = mHisDataRepository.getANAValueObj(BREAKER_TYPE, mStationBasicContainer.breaker.id,
                            mStationBasicContainer.today, mStationBasicContainer.today, mWorkspace, MEAS_DEMAND, "avg", 900);
                    lastObservable = mHisDataRepository.getANAValueObj(BREAKER_TYPE, mStationBasicContainer.breaker.id,
                            mStationBasicContainer.yestoday, mStationBasicContainer.yestoday, mWorkspace, MEAS_DEMAND, "avg", 900);
                } else {
                    observable = mHisDataRepository.getANAValueObj(BREAKER_TYPE, mStationBasicContainer.breaker.id,
                            mStationBasicContainer.today, mStationBasicContainer.today, mWorkspace, MEAS_DEMAND, "max", 900);
                    lastObservable = mHisDataRepository.getANAValueObj(BREAKER_TYPE, mStationBasicContainer.breaker.id,
                            mStationBasicContainer.yestoday, mStationBasicContainer.yestoday, mWorkspace, MEAS_DEMAND, "max", 900);
                }

                break;

        }
        // Both empty slots may share this single empty list instance.
        List<HisDataItem> hisDataItems = new ArrayList<>();
        if (observable != null)
            oberList.add(observable);
        else
            oberList.add(Observable.just(hisDataItems));

        if (lastObservable != null)
            oberList.add(lastObservable);
        else
            oberList.add(Observable.just(hisDataItems));
        return oberList;
    }

    /**
     * Resolves the station's voltage label by loading the voltage-level dictionary and looking up
     * volt_code. SparseArray.get returns null for an unknown code, and loadStationAndLine replaces
     * that null with a default label.
     */
    public Observable<String> getStationVoltCode(final Station stations) {

        Observable<String> stringObservable = mDataDictRepository.dict(VoltageLevelDef.class)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<SparseArray<String>, String>() {
                    @Override
                    public String call(SparseArray<String> stringSparseArray) {
                        return stringSparseArray.get(stations.volt_code);
                    }
                });
        return stringObservable;
    }

    /**
     * Writes every date bound the loaders use as yyyymmdd ints from the device clock, so it must
     * run before any request that reads them.
     */
    private void initDate() {

        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        long timeInMillis = calendar.getTimeInMillis();
        // True only in January, when last month lies in the previous year.
        mStationBasicContainer.lastMonthIsLastYear = 1 == nowMonth;
        //今年月
        mStationBasicContainer.nowMonthStart = nowYear * 10000 + nowMonth * 100 + 1;
        mStationBasicContainer.today = nowYear * 10000 + nowMonth * 100 + nowDay;
        // Current-month and current-year ranges both end today, not at the end of the month or
        // year.
        mStationBasicContainer.nowYearend = mStationBasicContainer.nowMonthEnd = nowYear * 10000 + nowMonth * 100 + nowDay;
        //今年年
        mStationBasicContainer.nowYearStart = nowYear * 10000 + 100 + 1;
        //去年年
        mStationBasicContainer.lastYearStart = (nowYear - 1) * 10000 + 100 + 1;
        mStationBasicContainer.lastYearEnd = (nowYear - 1) * 10000 + 12 * 100 + 31;
        //上个月月
        long time = timeInMillis - 24 * 60 * 60 * 1000l * nowDay;
        calendar.setTimeInMillis(time);
        int lastMonthYear = calendar.get(Calendar.YEAR);
        int lastMonthMonth = calendar.get(Calendar.MONTH) + 1;
        mStationBasicContainer.lastMonthStart = lastMonthYear * 10000 + lastMonthMonth * 100 + 1;
        // Last month ends on its real length from DateUtil.getMonthDays, so a 30-day month ends on
        // day 30.
        mStationBasicContainer.lastMonthEnd = lastMonthYear * 10000 + lastMonthMonth * 100 + DateUtil.getMonthDays(lastMonthYear, lastMonthMonth);
        //昨天
        calendar.setTimeInMillis(timeInMillis - 24 * 60 * 60 * 1000l);
        mStationBasicContainer.yestoday = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }


    public QiniuService getQiNiuServer() {
        return mQiniuService;
    }

    /**
     * Each step is clamped, so zooming in at 18 stays at 18 but still reloads the map.
     */
    void zoomIn() {
        mZoom++;
        mZoom = Math.min(mZoom, 18);
        updateMapView();
    }

    void zoomOut() {
        mZoom--;
        mZoom = Math.max(mZoom, 3);
        updateMapView();
    }

    /**
     * Builds a static map request centred on the station at the current zoom and loads it into the
     * view's ImageView with Picasso.
     */
    private void updateMapView() {
        if (getView() == null || !isViewAttached()) {
            return;
        }

        final ImageView imageView = getView().getMapView();
        // Posting delays the request until the ImageView has been laid out, so getWidth and
        // getHeight return its measured size.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                // A 2048 by 600 view is requested as 1024 by 300; integer division rounds the
                // height down.
                if (width > 1024) {
                    // Cap the requested width at 1024 while keeping the aspect ratio.
                    height = height * 1024 / width;
                    width = 1024;
                }
                // Locale.US keeps a dot as the decimal separator on any device locale; longitude
                // comes before latitude in the center parameter.
                String url = String.format(Locale.US, "http://api.map.baidu.com/staticimage?center=%f,%f&zoom=%d&scale=1&width=%d&height=%d",
                        mLon, mLat, mZoom, width, height);
                mLogger.debug(url);
                mPicasso.load(url).into(imageView);
            }
        });
    }

    public long getStationId() {
        return mStationId;
    }

    /**
     * Returns whatever station loadStationAndLine last stored in the container.
     */
    public Station getStation() {
        return mStationBasicContainer.station;
    }

    public void showCustomersInfo(Context context, String customer) {
        // A negative id marks a station that has not been saved yet, so a toast is shown instead
        // of opening the customer list.
        if (mStationId < 0) {
            Toast.makeText(context, "请先保存站点", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, CustomerInfosActivity.class);
            intent.putExtra("station_id", mStationId);
            intent.putExtra("customer", customer);
            context.startActivity(intent);
        }
    }

    /**
     * Reports whether both chart lists for a mode are already in chartMap, so the caller can skip
     * loadData. Mode 2 without a selected breaker, mode 3 and any other mode return false.
     */
    public boolean getPagerData(int chooseMode, boolean isAve) {
        boolean result = true;
        switch (chooseMode) {
            case 0:
                if (isAve) {
                    if (mStationBasicContainer.chartMap.get(StationBasicContainer.ELECTRIC_QUANTITY_NOW_MONTH) == null
                            || mStationBasicContainer.chartMap.get(StationBasicContainer.ELECTRIC_QUANTITY_LAST_MONTH) == null)
                        result = false;
                } else {
                    if (mStationBasicContainer.chartMap.get(StationBasicContainer.ELECTRIC_QUANTITY_METER_NOW_MONTH) == null
                            || mStationBasicContainer.chartMap.get(StationBasicContainer.ELECTRIC_QUANTITY_METER_LAST_MONTH) == null)
                        result = false;
                }
                break;
            case 1:
                //负荷
                if (isAve) {
                    if (mStationBasicContainer.chartMap.get(StationBasicContainer.LOAD_LAST_DAY_AVE) == null
                            || mStationBasicContainer.chartMap.get(StationBasicContainer.LOAD_NOW_DAY_AVE) == null) {
                        result = false;
                    }
                } else {
                    if (mStationBasicContainer.chartMap.get(StationBasicContainer.LOAD_LAST_DAY_MAX) == null
                            || mStationBasicContainer.chartMap.get(StationBasicContainer.LOAD_NOW_DAY_MAX) == null) {
                        result = false;
                    }
                }
                break;

            case 2:

                if (mStationBasicContainer.breaker != null) {
                    if (isAve) {
                        if (mStationBasicContainer.chartMap.get(StationBasicContainer.DEMAND_LAST_DAY_AVE + mStationBasicContainer.breaker.id) == null
                                || mStationBasicContainer.chartMap.get(StationBasicContainer.DEMAND_NOW_DAY_AVE + mStationBasicContainer.breaker.id) == null) {
                            result = false;
                        }
                    } else {
                        if (mStationBasicContainer.chartMap.get(StationBasicContainer.DEMAND_LAST_DAY_MAX + mStationBasicContainer.breaker.id) == null
                                || mStationBasicContainer.chartMap.get(StationBasicContainer.DEMAND_NOW_DAY_MAX + mStationBasicContainer.breaker.id) == null) {
                            result = false;
                        }
                    }
                } else
                    result = false;

                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public StationBasicContainer getData() {
        return mStationBasicContainer;
    }

    /**
     * Asks the real-data repository to refresh this station's node data in the current workspace;
     * the caller subscribes and receives the response on the main thread.
     */
    public Observable<CommonResponse> updataNodeData() {
        return mRealDataRepository.updataNodeDB(mWorkspace, mStationId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves a declared demand value for object id in the current yyyymm month of this station.
     * declareValue must hold an integer after trimming, otherwise Integer.parseInt throws
     * NumberFormatException before any request is made.
     */
    public Observable<Boolean> updateDeclareValue(String declareValue, long id) {
        DemandInfo demandInfo = new DemandInfo();
        demandInfo.objid = id;
        demandInfo.station = mStationId;
        demandInfo.ymd = Calendar.getInstance().get(Calendar.YEAR) * 100 + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        demandInfo.value = Integer.parseInt(declareValue.trim());

        return mDemandRepository.updateDeclareValue(demandInfo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean;
                    }
                });
    }

    /**
     * Returns the daily maxima of MEAS_DEMAND for one breaker from the first of this month up to
     * today; it needs initDate to have set those bounds.
     */
    public Observable<List<HisDataItem>> getDemandByBreaker(long id) {

        return mHisDataRepository.getANAOfObjMonth(BREAKER_TYPE, id, mStationBasicContainer.nowMonthStart, mStationBasicContainer.nowMonthEnd, mWorkspace, MEAS_DEMAND, "max")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<HisDataItem>, List<HisDataItem>>() {
                    @Override
                    public List<HisDataItem> call(List<HisDataItem> hisDataItems) {
                        return hisDataItems;
                    }
                });
    }

    /**
     * The station id is sent as both dev_id and station_id, and type is sent as maintain_type.
     */
    public void toActivity(FragmentActivity context, Class activity, int type) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("dev_id", mStationId);
        intent.putExtra("maintain_type", type);
        intent.putExtra("station_id", mStationId);
        context.startActivity(intent);
    }

    /**
     * Shows the number of unresolved events for this station. Event groups are fetched once per
     * container and reused; their event types and the current workspace scope the count.
     */
    public void getUnSovleEventSum() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<EmEventGroup>>>() {
                    @Override
                    public Observable<List<EmEventGroup>> call(Long company) {
                        // The cached groups are reused only when non-empty, so an empty cache
                        // triggers a fresh fetch each time.
                        if (mStationBasicContainer.eventTypes == null || mStationBasicContainer.eventTypes.isEmpty()) {
                            return mEventsRepository.getEventGroups(mUserId, company);
                        } else {
                            return Observable.just(mStationBasicContainer.eventTypes);
                        }
                    }
                })
                .flatMap(new Func1<List<EmEventGroup>, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(List<EmEventGroup> emEventGroups) {
                        if (emEventGroups == null) {
                            return Observable.just(0);
                        }
                        // The cached list may be passed in itself; clearing it would lose the groups.
                        if (emEventGroups != mStationBasicContainer.eventTypes) {
                            mStationBasicContainer.eventTypes.clear();
                            mStationBasicContainer.eventTypes.addAll(emEventGroups);
                        }
                        // listType is rebuilt from scratch so it always matches the groups just
                        // used.
                        mStationBasicContainer.listType = new ArrayList<>();
                        for (int i = 0; i < emEventGroups.size(); i++) {
                            mStationBasicContainer.listType.add(emEventGroups.get(i).event_type);
                        }
                        // The count is limited to the current workspace, passed as a one-element
                        // list.
                        ArrayList<Integer> workList = new ArrayList<>();
                        workList.add(mWorkspace);
                        Observable<Integer> observable = mEventsRepository.getUnFreeCount(mStationId, workList, mStationBasicContainer.listType);
                        return observable;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>(mLogger) {
            @Override
            public void onNext(Integer integer) {
                // A null count is only logged and the view keeps its previous value.
                if (integer == null) {
                    mLogger.error("未消除缺陷查询");
                    return;
                }
                if (getView() == null || !isViewAttached()) {
                    return;
                }
                getView().setEventCount(integer);
            }
        });
    }

    /**
     * Loads the station's physical nodes, shows the first one and subscribes to its real-time
     * status; with no nodes, null is shown and no subscription is made.
     */
    public void getAllNodes() {
        if (getView() == null || !isViewAttached()) {
            return;
        }

        Observable<List<PhyNode>> phyNodes = mPhyNodeRepository.getAllNodes(mStationId);
        phyNodes.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PhyNode>>(mLogger) {
                    @Override
                    public void onNext(List<PhyNode> phyNode) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }

                        // Only the first node of the list is kept; an empty or null list clears
                        // the stored node.
                        if (phyNode != null && !phyNode.isEmpty())
                            mStationBasicContainer.phyNode = phyNode.get(0);
                        else
                            mStationBasicContainer.phyNode = null;

                        getView().setPhyNode(mStationBasicContainer.phyNode);

                        subscribePhyNode(mStationBasicContainer.phyNode);
                    }

                });

    }

    /**
     * Subscribes to real-time status fields for one node and forwards every record whose id
     * matches it to the view.
     */
    public void subscribePhyNode(final PhyNode phyNode) {
        if (phyNode == null) return;
        // The id is narrowed to int for the request array, while the match below compares the full
        // long id.
        int id = (int) phyNode.id;
        final int[] ids = {id};
        mRealDataRepository.realDataObservable(0, PHYNODE, PHYNODEFIELD, PHYNODE_KEY, mWorkspace, ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<RealData>>(mLogger) {
                    @Override
                    public void onNext(List<RealData> realDatas) {
                        mLogger.error("智能节点订阅成功");
                        if (realDatas == null || realDatas.isEmpty()) {
                            return;
                        }
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        for (int i = 0; i < realDatas.size(); i++) {
                            // Records for other ids in the same batch are ignored.
                            if (phyNode.id == realDatas.get(i).id) {
                                getView().notifyPhyNode(realDatas.get(i));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Only the real-data repository is told to cancel; the other loads still check for an attached
     * view before delivering.
     */
    public void onDestroy() {
        mRealDataRepository.setCancledSubscribe(true);
    }

    /**
     * Opens the smart node screen with station id, workspace, station name and the stored node;
     * getStation must already hold the loaded station, and the node extra is null when the station
     * has none.
     */
    public void toSmartNodeStateActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, SmartNodeStateActivity.class);
        intent.putExtra("stationId", mStationId);
        intent.putExtra("workspace", mWorkspace);
        intent.putExtra("stationname", getStation().name);
        intent.putExtra(PHYNODE, mStationBasicContainer.phyNode);
        activity.startActivity(intent);
    }

    public int getWorkSpace() {
        return mWorkspace;
    }

    /**
     * Looks up the station's area and shows all returned names joined with two spaces and trimmed;
     * a null or empty result leaves the view unchanged.
     */
    public void getStationArea(final Station station) {

        List<Integer> areaList = new ArrayList<>();
        areaList.add(station.area);
        mStationsRepository.areaList(areaList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Area>>(mLogger) {
            @Override
            public void onNext(List<Area> areas) {
                if (getView() == null || !isViewAttached()) {
                    return;
                }
                if (areas != null && areas.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (Area item : areas) {
                        sb.append(item.name).append("  ");
                    }
                    getView().setArea(sb.toString().trim());
                }
            }

        });
    }

    /**
     * Resolves the station's company id to a name and shows it in the view.
     */
    public void getStationCompany(Station station) {
        Observable<String> stringObservable = mUserCompanyManager.companyName(station.company);
        stringObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(mLogger) {

                    @Override
                    public void onNext(String s) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setCompanyName(s);
                    }
                });
    }

    /**
     * Changes the id used by later requests; nothing is reloaded here.
     */
    public void setStationid(long stationid) {
        mStationId = stationid;
    }

    /**
     * Changes the workspace used by later requests; nothing is reloaded here.
     */
    public void setWorkSpace(int workSpace) {

        mWorkspace = workSpace;
    }

    public MainContainer getContainer() {
        return mMainContainer;
    }

    /**
     * Loads today's per-phase history curves for the selected breaker, rescales them with point
     * ratios, and shows the three series. Without a selected breaker nothing is requested and the
     * view is not called.
     */
    public void loadIaUaHisData(final int isNotVoltage) {
        final StationBasicContainer container = mStationBasicContainer;
        final Breaker breaker = container.breaker;
        if (breaker != null) {
            Observable<List<ObjHisDataItem>> mIaObserbale = null;
            Observable<List<ObjHisDataItem>> mIbObserbale = null;
            Observable<List<ObjHisDataItem>> mIcObserbale = null;
            // Each of the values 0, 1 and 2 selects a different triple of measurement ids, one for
            // each of the a, b and c series.
            if (isNotVoltage == 0) {
                mIaObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 32);
                mIbObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 33);
                mIcObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 34);
            } else if (isNotVoltage == 1) {
                mIaObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 38);
                mIbObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 39);
                mIcObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 40);
            } else if (isNotVoltage == 2) {
                mIaObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 41);
                mIbObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 42);
                mIcObserbale = getHisObserbale(container.today, breaker.id, mWorkspace, 43);
            }

            // The three series are stored in fields rather than passed on, because the subscriber
            // shows them after the point-info step.
            Observable.zip(mIaObserbale, mIbObserbale, mIcObserbale, new Func3<List<ObjHisDataItem>, List<ObjHisDataItem>, List<ObjHisDataItem>, Object>() {
                @Override
                public Object call(List<ObjHisDataItem> objHisDataItems, List<ObjHisDataItem> objHisDataItems2, List<ObjHisDataItem> objHisDataItems3) {
                    objIa = objHisDataItems;
                    objIb = objHisDataItems2;
                    objIc = objHisDataItems3;
                    return true;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Object, Observable<?>>() {
                        @Override
                        public Observable<?> call(Object o) {
                            return getPointInfo();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Object>(StationBasicPresenter.class) {
                        @Override
                        public void onNext(Object o) {
                            if (getView() != null) {
                                getView().showIaUaChartData(objIa, objIb, objIc);
                            }
                        }

                        // On error the view still gets whatever series are stored, which may be
                        // this load's, an earlier load's, or null.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() != null) {
                                getView().showIaUaChartData(objIa, objIb, objIc);
                            }
                        }
                    });
        }
    }

    /**
     * Requests point info for every id collected in anaIdMap, stores each result in pointIdMap by
     * rdpid, and rescales the matching history item by its ratio.
     */
    private Observable<Boolean> getPointInfo() {
        // The boxed Long array is unboxed into the primitive long array the repository takes.
        final Long[] objects = anaIdMap.toArray(new Long[anaIdMap.size()]);
        long[] ids = new long[objects.length];
        for (int i = 0; i < objects.length; i++) {
            ids[i] = objects[i].longValue();
        }
        return mMeasRepository.points_info2(500, ids)
                .map(new Func1<List<PointInfo>, Boolean>() {
                    @Override
                    public Boolean call(List<PointInfo> pointInfos) {
                        if (pointInfos != null && pointInfos.size() > 0) {
                            for (int i = 0; i < pointInfos.size(); i++) {
                                PointInfo value = pointInfos.get(i);
                                mStationBasicContainer.pointIdMap.put(value.rdpid, value);
                                HisDataItem item = hisIdMap.get(value.rdpid);
                                if (item != null) {
                                    // hisIdMap holds the same objects as the per-phase lists, so
                                    // this write changes the values the view will show.
                                    item.setValue(item.getDisplayVaule(value.getRatio()));
                                }
                            }
                        }
                        // Emits true even when no point info came back, so the chart is shown
                        // unscaled in that case.
                        return true;
                    }
                });
    }


    /**
     * Fetches one day of "avg" history for one measurement of a breaker and records each item's id
     * in anaIdMap and hisIdMap as a side effect. Storing ObjHisDataItem in a HisDataItem map means
     * it is a HisDataItem subtype; the workspace parameter shadows the field.
     */
    public Observable<List<ObjHisDataItem>> getHisObserbale(int today, long breakId, int mWorkspace, int measId) {
        return mHisDataRepository.getANAObjHisdata(BREAKER_TYPE, breakId, today, today, mWorkspace, measId, "avg", 900)
                .map(new Func1<List<ObjHisDataItem>, List<ObjHisDataItem>>() {
                    @Override
                    public List<ObjHisDataItem> call(List<ObjHisDataItem> objHisDataItems) {
                        if (objHisDataItems != null) {
                            for (ObjHisDataItem item : objHisDataItems) {
                                anaIdMap.add(item.id);
                                hisIdMap.put(item.id, item);
                            }
                        }
                        return objHisDataItems;
                    }
                });
    }

    public String getApiUrl() {
        return mApiUrl;
    }
}
