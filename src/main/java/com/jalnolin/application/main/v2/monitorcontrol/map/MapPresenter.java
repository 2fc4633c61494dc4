/*
 * Drives a map screen of stations, areas, vehicles, work-order counts, location and weather by
 * running RxJava chains on background schedulers and handing their results to the attached MapView
 * on the main thread. attachView subscribes to station reload events on the RxBus and detachView
 * ends those subscriptions. Each callback that touches the view first checks that one is still
 * attached, since results can arrive after detachment. The injected station list is shared state:
 * loadData and reload events refill it, and zoomToStation searches it by id.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.application.inspections.planmap.OnlineUserManager;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.scopes.PerSubFragment;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.event.StationChangeEvent;
import com.jalnolin.common.event.StationReloadEvent;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationType;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.model.Whether;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Presenter scoped per sub-fragment. It also registers as a company-change listener, whose
 * callback here does nothing.
 */
@PerSubFragment
public class MapPresenter extends MvpBasePresenter<MapView> implements OnCompanyChangedListener {

    public static final int STATION_TYPE = 1;
    public static final String TYPE_MONTH = "month";
    /**
     * Passed to every SimpleSubscriber so that stream errors are logged through the same logger.
     */
    public final Logger mLogger = Logger.getLogger(getClass());
    private final RealDataRepository mRealDataRepository;
    private final MeasRepository mMeasRepository;
    private final long mUserId;
    private final DataDictRepository mDataDictRepository;
    private final StationsRepository mStationsRepository;
    private final HisDataRepository mHisDataRepository;
    private final RxBus mRxBus;
    private final Context mContext;
    /**
     * Injected list that is cleared and refilled in place by setStations rather than replaced, so
     * any other holder of the same list sees the current stations.
     */
    private final List<Station> mStations;
    private final UserCompanyManager mUserCompanyManager;
    private final VehicleRepository mVehicleRepository;
    private final InspectionRepository mInspectionRepository;
    /**
     * Start and end of the current day in epoch seconds. They are written inside getOrderNumber's
     * stream and stay 0 until that stream has run once.
     */
    private long startTime = 0;
    private long endTime = 0;
    private final PermissionsController mPermissionsController;
    /**
     * Kept so detachView can unsubscribe. Without this, each attach would add another live bus
     * listener that calls into the view.
     */
    private Subscription mStationReloadSubscription;
    private Subscription mStationChangeSubscription;
    private final LocationRepository mLocationRepository;
    private final WorkOrderRepository mWorkOrderRepository;

    private final ResourceRepository mResourceRepository;

    @Inject
    MapPresenter(DataDictRepository dataDictRepository, StationsRepository stationsRepository,
                 HisDataRepository hisDataRepository, RxBus rxBus, Context context, MeasRepository
                         measRepository, VehicleRepository vehicleRepository, @NonNull List<Station>
                                 stations, UserCompanyManager userCompanyManager,
                 PermissionsController permissionsController, LocationRepository locationRepository,
                 WorkOrderRepository workOrderRepository, InspectionRepository inspectionRepository,
                 RealDataRepository realDataRepository, ResourceRepository resourceRepository,
                 @UserId long userId) {
        mRealDataRepository = realDataRepository;
        mMeasRepository = measRepository;
        mUserId = userId;
        mDataDictRepository = dataDictRepository;
        mStationsRepository = stationsRepository;
        mHisDataRepository = hisDataRepository;
        mRxBus = rxBus;
        mContext = context;
        mStations = stations;
        mUserCompanyManager = userCompanyManager;
        mVehicleRepository = vehicleRepository;
        mInspectionRepository = inspectionRepository;
        mPermissionsController = permissionsController;
        mLocationRepository = locationRepository;
        mWorkOrderRepository = workOrderRepository;
        mResourceRepository = resourceRepository;
    }

    @Inject
    void setupListener() {

    }

    @Override
    public void attachView(MapView view) {
        super.attachView(view);
        // Reload events carry a fresh station list. Handling them on the main thread lets
        // setStations, the vehicle reload and the online-user refresh touch the view directly.
        mStationReloadSubscription = mRxBus.toObservable(StationReloadEvent.class).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber
                <StationReloadEvent>(mLogger) {
            @Override
            public void onNext(StationReloadEvent event) {
                setStations(event.stations);
                loadVehicles();
                view.loadOnlineUser();
            }
        });
        mStationChangeSubscription = mRxBus.toObservable(StationChangeEvent.class).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber
                <StationChangeEvent>(mLogger) {
            @Override
            public void onNext(StationChangeEvent stationChangeEvent) {

            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unsubscribing after the superclass detach means a bus event that arrives in between
        // finds no attached view, so setStations does nothing.
        super.detachView(retainInstance);
        if (mStationReloadSubscription != null && !mStationReloadSubscription.isUnsubscribed()) {
            mStationReloadSubscription.unsubscribe();
        }
        if (mStationChangeSubscription != null && !mStationChangeSubscription.isUnsubscribed()) {
            mStationChangeSubscription.unsubscribe();
        }
    }

    public void getOrderNumber() {
        // Company id is resolved first, and the day window is computed only once it arrives, so
        // startTime and endTime reflect when the request was built.
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn(Schedulers
                .io()).flatMap(new Func1<Long, Observable<WorkOrderRequest.StatisticsByStatus>>() {
            @Override
            public Observable<WorkOrderRequest.StatisticsByStatus> call(Long company) {
                // Calendar.getInstance starts at the current instant in the default time zone.
                // Only hour, minute and second are overwritten, so leftover milliseconds are
                // dropped by the division by 1000. For example, 00:00:00.734 gives the same second
                // as 00:00:00.000.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                startTime = calendar.getTimeInMillis()/1000;
                // The same calendar is reused, so endTime is 23:59:59 of the same day, which is
                // 86399 seconds after startTime.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                endTime = calendar.getTimeInMillis()/1000;
                return mWorkOrderRepository.orderNumberByStatus(mUserId, company, -1L,
                        startTime, endTime);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber
                <WorkOrderRequest.StatisticsByStatus>(mLogger) {

                    @Override
                    public void onNext(WorkOrderRequest.StatisticsByStatus statisticsByStatus) {
                        // The count may come back after the fragment is gone, so the result is
                        // dropped when no view is attached.
                        if (getView() == null || !isViewAttached())
                            return;
                        getView().setWorkOrderNumber(statisticsByStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns the day window last used by getOrderNumber, in seconds. It reads 0 before the first
     * request has been built.
     */
    public long getStart(){
       return startTime;
    }

    public long getEndTime(){
        return endTime;
    }

    public OnlineUserManager getOnlineUserManager(Context context, com.baidu.mapapi.map.MapView baiduMap, FragmentManager fragmentManager) {
        // Builds a new manager on every call, wired to the presenter's company manager and
        // inspection repository together with the caller's map and fragment manager.
        return new OnlineUserManager(context, mUserCompanyManager, mInspectionRepository, baiduMap, fragmentManager);
    }

    @Override
    public void onCompanyChanged() {

    }

    /**
     * Holder that carries both zipped results, stations and an id-indexed area lookup, through the
     * thread switch to the main-thread step.
     */
    private class StationData {
        List<Station> stations;
        SparseArray<Area> areas;

        StationData(List<Station> stations, SparseArray<Area> areas) {
            this.stations = stations;
            this.areas = areas;
        }
    }

    private boolean mAreaLoad = false;

    private Observable<List<Station>> loadAreas() {
        // zip waits for both the area list and the user's station list and pairs their first
        // items, so neither the areas nor the stations reach the view until both requests have
        // answered.
        return Observable.zip(mStationsRepository.areaList(), mStationsRepository
                .getStationListOfUser(), new Func2<List<Area>, List<Station>, StationData>() {
            @Override
            public StationData call(List<Area> areaList, List<Station> stations) {
                // Areas are indexed by area.id. A null list gives an empty index, and when two
                // areas share an id the later one overwrites the earlier.
                SparseArray<Area> areas = new SparseArray<>();
                if (areaList != null) {
                    for (Area area : areaList) {
                        areas.put(area.id, area);
                    }
                }
                return new StationData(stations, areas);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new
                Func1<StationData, List<Station>>() {
            @Override
            public List<Station> call(StationData data) {
                // Runs on the main thread because of the preceding observeOn, so areas are pushed
                // to the view before the stations continue downstream.
                if (getView() != null && isViewAttached()) {
                    getView().setAreas(data.areas);
                }
                return data.stations;
            }
        });
    }

    private Observable<List<Station>> loadStations() {
        return mStationsRepository.getStationListOfUser().subscribeOn(Schedulers.io());
    }

    private void setStations(List<Station> stations) {
        // Does nothing when no view is attached, so the shared list is left unchanged rather than
        // updated without a screen to show it.
        if (getView() != null && isViewAttached()) {
            mStations.clear();
            mStations.addAll(stations);
            getView().setData(stations);
            getView().setStationCount(stations.size());
            getView().showContent();
        }
    }

    public void loadData(boolean loadAreas) {
        // Returns early without subscribing when no view is attached, and in that case the order
        // count is not requested either.
        if (getView() == null || !isViewAttached())
            return;
        final Observable<List<Station>> observable;
        // Station data always comes through loadAreas, which also delivers the area index to the
        // view as a side effect.
        observable = loadAreas();
        observable.observeOn(Schedulers.computation()).map(new Func1<List<Station>, List<Station>>() {
            @Override
            public List<Station> call(List<Station> stations) {
                // Filling in missing map coordinates runs on the computation scheduler. It changes
                // the Station objects in place and returns the same list.
                if (stations == null || stations.isEmpty())
                    return stations;
                for (Station station : stations) {
                    // A station whose stored latitude_bd or longitude_bd is zero or negative is
                    // treated as unset, and both values are recomputed from latitude and logitude
                    // through CoordTransform.wgs84tobd09.
                    if (station.latitude_bd <= 0 || station.longitude_bd <= 0) {
                        LatLng latLng = CoordTransform.wgs84tobd09(station.latitude, station.logitude);
                        station.latitude_bd = latLng.latitude;
                        station.longitude_bd = latLng.longitude;
                    }
                }
                return stations;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Station>>(mLogger) {
            @Override
            public void onNext(List<Station> stations) {
                setStations(stations);
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("", e);
                if (getView() != null && isViewAttached()) {
                    // The error passed to the view is built here with a fixed message. The
                    // original throwable is only logged on the line above.
                    getView().showError(new Exception("数据获取失败"), false);
                }
            }
        });
        // Work-order counts are requested alongside the station load and do not wait for it to
        // finish.
        getOrderNumber();
    }

    void loadVehicles() {
        LatLng latLngs[] = {new LatLng(31.15, 121.01), new LatLng(31.33, 121.45), new
                LatLng(31.02, 121.22), new LatLng(31.43, 121.12), new LatLng(31.63, 121.56), new
                LatLng(31.26, 120.95), new LatLng(33.43, 119.97), new LatLng(32.22, 120.44), new
                LatLng(32.0, 118.86), new LatLng(31.86, 118.63)};
        // The permission check needs the current company id, so the two calls are chained.
        mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io()).observeOn
                (Schedulers.io()).flatMap(new Func1<Long, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Long company) {
                return mPermissionsController.canCheckVehicle(company);
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<Boolean, Observable<List
                <Vehicle>>>() {
            @Override
            public Observable<List<Vehicle>> call(Boolean showVehicle) {
                // The vehicle layer's visibility is set from the permission result before any
                // vehicle data is fetched.
                if (getView() != null && isViewAttached()) {
                    getView().setVehicleVisible(showVehicle);
                }
                if (!showVehicle) {
                    // Without permission, a null list is emitted, and the onNext below returns
                    // early on null, so no vehicle positions are requested.
                    return Observable.just(null);
                }
                return mVehicleRepository.getVehiclesOfCurrentCompany().subscribeOn(Schedulers
                        .io());
            }
        }).observeOn(Schedulers.newThread()).subscribe(new SimpleSubscriber<List<Vehicle>>
                (mLogger) {
            @Override
            public void onNext(List<Vehicle> vehicles) {
                if (vehicles == null)
                    return;
                // datas collects the rdpid of each vehicle for one real-data request, and
                // vehicleMap indexes the vehicles by the same rdpid so that results can be matched
                // back.
                int length = vehicles.size();
                int datas[] = new int[length];
                int rdpType = 0;
                final SparseArray<Vehicle> vehicleMap = new SparseArray<>();
                final SparseArray<Vehicle> tempValid = new SparseArray<>();
                for (int i = 0; i < length; i++) {
                    final Vehicle v = vehicles.get(i);
                    final int rdpid = v.rdpid;
                    datas[i] = rdpid;
                    // Reassigned on every pass, so the single realData query uses the rdptype of
                    // the last vehicle in the list.
                    rdpType = v.rdptype;
                    vehicleMap.put(rdpid, v);
                }

                // The requested field string names X, Y and ID, which the map step reads as
                // data.x, data.y and data.id.
                mRealDataRepository.realDataObservable(rdpType, "", "X,Y,ID", "ID",
                        0, datas).map(new Func1<List<RealData>, List<Vehicle>>() {
                    @Override
                    public List<Vehicle> call(List<RealData> realData) {
                        List<Vehicle> myVechiles = new ArrayList<>();
                        if (realData == null || realData.isEmpty()) {
                            return myVechiles;
                        }
                        for (RealData data : realData) {
                            // The real-data id is cast to int to look up the vehicle. Readings
                            // that match no vehicle, or whose x and y are both exactly 0, are
                            // skipped.
                            final Vehicle v = vehicleMap.get((int) data.id, null);
                            if (v == null || (data.x == 0 && data.y == 0))
                                continue;
                            // y is passed as the latitude argument and x as the longitude
                            // argument. A conversion result of exactly (0, 0) is also skipped.
                            LatLng latLng = CoordTransform.wgs84tobd09(data.y, data.x);
                            if (latLng.longitude == 0 && latLng.latitude == 0)
                                continue;
                            v.latitude = latLng.latitude;
                            v.logitude = latLng.longitude;
                            // Keyed by rdpid, so when several readings exist for one vehicle the
                            // last one wins. valueAt then walks the keys in ascending order, so
                            // the resulting list is sorted by rdpid.
                            tempValid.put(v.rdpid, v);
                        }
                        for (int i = 0, length = tempValid.size(); i < length; i++)
                            myVechiles.add(tempValid.valueAt(i));
                        return myVechiles;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber
                        <List<Vehicle>>(mLogger) {
                    @Override
                    public void onNext(List<Vehicle> myVechiles) {
                        // An empty result leaves the vehicles currently shown on the map
                        // unchanged, unlike an error in the outer chain, which clears them.
                        if (myVechiles == null || myVechiles.isEmpty())
                            return;
                        if (getView() != null && isViewAttached()) {
                            getView().setVehicles(myVechiles);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error arrives on the new-thread scheduler, so clearing the vehicles through
                // setVehicles(null) is scheduled on the main thread.
                AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        if (getView() != null && isViewAttached()) {
                            getView().setVehicles(null);
                        }
                    }
                });
            }
        });
    }

    void showMyLocation(final Context context) {
        // Fetches the current location and passes it to the view to draw the user's position,
        // without moving the camera.
        mLocationRepository.getCurrentLocation().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BDLocation>(mLogger) {
                    @Override
                    public void onNext(BDLocation bdLocation) {
                        if (getView() != null && isViewAttached())
                            getView().setMyLocation(bdLocation);
                    }
                });
    }

    void zoomToMyLocation(final Context context) {
        // Same location fetch as showMyLocation, but the view is asked to zoom to the position
        // instead.
        mLocationRepository.getCurrentLocation().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BDLocation>(mLogger) {
                    @Override
                    public void onNext(BDLocation bdLocation) {
                        if (getView() != null && isViewAttached())
                            getView().zoomToMyLocation(bdLocation);
                    }
                });
    }

    void prepareInfoWindow(final Station station) {
        // A placeholder window with -1 days and "N/A" appears at once, then the same window is
        // redrawn when the energy figure and safe-run days arrive.
        if (getView() != null && isViewAttached()) {
            getView().showInfoWindow(station, -1, "N/A");
        }
        // objtype is fixed at 1 here, and TYPE_MONTH is passed as the aggregation type.
        getKWHOfLastMonthByObj(station.subtype, 1, station.id, station.workspace, TYPE_MONTH)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Func1<String,
                InfoWindowData>() {
            @Override
            public InfoWindowData call(String accLastMonth) {
                InfoWindowData data = new InfoWindowData();
                data.accLastMonth = accLastMonth;
                // A safe_run_time of 0 means no start date, and 0 days is shown.
                if (station.safe_run_time == 0) {
                    data.days = 0;
                } else {
                    // safe_run_time is stored as yyyyMMdd
                    Calendar calendar = Calendar.getInstance();
                    long timeInMillisnow = calendar.getTimeInMillis();
                    // For a value v in yyyyMMdd form: year is v/10000, month is v/100 minus
                    // year*100 minus 1 because Calendar months start at 0, and day is v minus
                    // (v/100)*100. The time of day is left as now.
                    calendar.set((int) station.safe_run_time / 10000, (int) (station
                            .safe_run_time / 100 - station.safe_run_time / 10000 * 100 - 1),
                            (int) station.safe_run_time - (int) station.safe_run_time / 100 * 100);
                    long timeInMillispast = calendar.getTimeInMillis();
                    // Because both instants share the same time of day, the difference is whole
                    // days, and integer division by 86,400,000 ms counts them.
                    data.days = (int) ((timeInMillisnow - timeInMillispast) / (24 * 3600 * 1000));
                }
                return data;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber
                <InfoWindowData>(mLogger) {
            @Override
            public void onNext(InfoWindowData infoWindowData) {
                if (getView() != null && isViewAttached()) {
                    getView().showInfoWindow(station, infoWindowData.days, infoWindowData
                            .accLastMonth);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null && isViewAttached()) {
                    // On failure the days value goes back to -1 and the energy text to null, which
                    // differs from the "N/A" placeholder shown first.
                    getView().showInfoWindow(station, -1, null);
                }
            }
        });
    }

    /**
     * 获取上个月的KWH
     */
    public Observable<String> getKWHOfLastMonthByObj(int subtype, int objtype, long objid, int
            workspace, String type) {
        Observable<List<HisDataItem>> kwhByObj;
        // ymd is one calendar month before today in yyyyMMdd form, with the same day of the month.
        // Calendar.add clamps the day when the earlier month is shorter, and it is used as both
        // start and end of the query range.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        int ymd = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get
                (Calendar.DAY_OF_MONTH);
        // Power, photovoltaic, wind and water station subtypes read accumulated values through
        // getAccValObj. Every other subtype uses getKWHByObj.
        if (subtype == StationType.Power.getValue() || subtype == StationType.Photovoltaic
                .getValue() || subtype == StationType.Wind.getValue() || subtype == StationType
                .Water.getValue()) {
            kwhByObj = mHisDataRepository.getAccValObj(objtype, objid, ymd, ymd,
                    workspace, type, false, 3);
        } else {
            // 获取 上个月
            kwhByObj = mHisDataRepository.getKWHByObj(objtype, objid, ymd, ymd,
                    workspace, type);
        }
        return kwhByObj.map(new Func1<List<HisDataItem>, String>() {
            @Override
            public String call(List<HisDataItem> array) {
                try {
                    // Only the first item is used. Its value is rounded to the nearest whole
                    // number and grouped with commas, so 12345.6 becomes "12,346". An empty list,
                    // a null item or any exception gives "N/A".
                    if (array != null && array.size() > 0) {
                        HisDataItem obj = array.get(0);
                        if (obj != null) {
                            float value = obj.getValue();
                            DecimalFormat df = new DecimalFormat("#,###");
                            return df.format(Math.round(value));
                        }
                    }
                } catch (Exception e) {
                    mLogger.error("", e);
                }
                return "N/A";
            }
        });
    }

    /**
     * Looks the station up by id in the shared list and uses the stored instance, so the result
     * carries the coordinates filled in during loadData, not those of the argument.
     */
    Station zoomToStation(Station station) {
        if (getView() == null || !isViewAttached())
            return null;
        if (station == null)
            return null;
        for (Station s : mStations) {
            if (s != null && s.id == station.id) {
                // Any coordinate below 1.0 is treated as invalid: a short toast shows longitude
                // then latitude, and null is returned without zooming.
                if (s.latitude_bd < 1.0 || s.longitude_bd < 1.0) {
                    Toast.makeText(mContext, String.format(Locale.US, "无效的位置信息(%f, %f)", s
                            .longitude_bd, s.latitude_bd), Toast.LENGTH_SHORT).show();
                    return null;
                }
                LatLng latLng = new LatLng(s.latitude_bd, s.longitude_bd);
                // Zooms to a fixed map zoom level of 17 and returns the matched station so the
                // caller can act on it.
                getView().zoomTo(latLng, 17);
                return s;
            }
        }
        return null;
    }

    public void getWhether() {
        // Fetches weather on the io scheduler and delivers it on the main thread.
        mResourceRepository.getWhether().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new SimpleSubscriber<Whether>(mLogger) {

            @Override
            public void onNext(Whether whethers) {

                if (getView() == null && !isViewAttached())

                    return;
                // After the weather is set, the view is also asked to show the user's location.
                getView().setWhether(whethers);
                getView().showMyLocation();
            }

        });
    }

    public void getWHetherByLocation(LatLng latLng) {

        // Weather for a given point: latitude and longitude are read from the LatLng and passed to
        // the repository in that order.
        mResourceRepository.getWhetherByLocation(latLng.latitude, latLng.longitude).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                SimpleSubscriber<Whether>(mLogger) {

            @Override
            public void onNext(Whether whethers) {

                if (getView() == null && !isViewAttached())

                    return;
                // Unlike getWhether, this only updates the weather and does not ask the view to
                // show the user's location.
                getView().setWhether(whethers);
            }
        });
    }
}
