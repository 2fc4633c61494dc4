/*
 * Drives the monitoring screen. It picks which station view to show (map, flat list, grouped list,
 * area list or company statistics) and remembers that choice in SharedPreferences. It reloads
 * stations and posts them on the RxBus, and it gates add-station, node binding and geo-map
 * features on per-company permissions. Most work starts from the current company id, runs on Rx io
 * or new threads, and returns to the main thread before touching the view; every view call is
 * guarded by a null and attached check because results can arrive after detach. Node binding goes
 * query_node, then rel_node_station or unRelNode, and each of these re-checks node permission.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.application.main.v2.MainPresenter;
import com.jalnolin.application.main.v2.OnBackPressedListener;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment;
import com.jalnolin.application.station.addeditstation.AddEditStationActivity;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.scopes.PerFragment;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.location.LocationUtil;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.event.StationChangeEvent;
import com.jalnolin.common.event.StationCountsEvent;
import com.jalnolin.common.event.StationReloadEvent;
import com.jalnolin.common.model.NodeStationInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysModelDevice;
import com.jalnolin.common.model.World;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.CoordTransform;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Scoped per fragment, so one instance serves the fragment's component; it listens both for
 * company changes and for back presses forwarded by MainPresenter.
 */
@PerFragment
public class MonitorControlPresenter extends MvpBasePresenter<MonitorControlView> implements
        OnCompanyChangedListener, OnBackPressedListener {

    /**
     * The five tag constants are both the values stored under KEY_LAST_SHOWN_FRAGMENT and the keys
     * start() matches to choose a view.
     */
    public static final String FRAGMENT_TAG_STATION_LIST = "station_list";

    public static final String FRAGMENT_TAG_GROUP_STATION_LIST = "group_station_list";

    public static final String FRAGMENT_TAG_GROUP_AREA_STATION_LIST = "group_station_area_list";

    public static final String FRAGMENT_TAG_COMPANY_STATISTIC = CompanyStatisticFragment.TAG;

    /**
     * Private because it is only the fallback: start() shows the map for this tag and for any
     * stored value matching none of the other four tags.
     */
    private static final String FRAGMENT_TAG_MAP = "map";

    private static final String KEY_LAST_SHOWN_FRAGMENT = "last_shown_fragment";

    /**
     * Shared by every SimpleSubscriber here except the one in updateCompanyName, so Rx errors from
     * this presenter are logged under its class name.
     */
    public final static Logger mLogger = Logger.getLogger(MonitorControlPresenter.class);

    private final StationsRepository mStationsRepository;

    private final PermissionsController mPermissionsController;

    private final UserCompanyManager mUserCompanyManager;

    private final SharedPreferences mSharedPreferences;

    private final RxBus mRxBus;

    /**
     * Holds only the StationCountsEvent listener from the latest attachView; detachView
     * unsubscribes it so bus events stop reaching a detached view.
     */
    private Subscription mSubscription;

    private final UserDatabaseHelper mUserDatabaseHelper;

    private final AppDatabaseHelper mAppDatabaseHelper;

    private final LocationRepository mLocationRepository;

    private final PhyNodeRepository phyNodeRepository;

    private final long mUserId;

    private final DataSetRepository dataSetRepository;

    private final DevicesRepository mDevicesRepository;

    private final GdbResponse mGdbResponse;

    /**
     * Boxed but never null, since it starts false and updateCanSeeGeoMap only assigns true or
     * false; it becomes true only after a non-empty world list arrives.
     */
    private Boolean showWorld = false;

    /**
     * Set to the first World returned for the company when the geo map is allowed, and read by
     * callers through getWorld.
     */
    private World world;


    /**
     * Reflects the last completed updateCanSeeGeoMap, so it reads false until that asynchronous
     * check finishes.
     */
    public boolean getShowWorld() {
        return showWorld;
    }

    @Inject
    MonitorControlPresenter(StationsRepository stationsRepository,
                            PermissionsController permissionsController, UserCompanyManager userCompanyManager, SharedPreferences sharedPreferences,
                            DevicesRepository mDevicesRepository,
                            PhyNodeRepository phyNodeRepository, DataSetRepository dataSetRepository,
                            @UserId long userId, RxBus rxBus, UserDatabaseHelper userDatabaseHelper,
                            AppDatabaseHelper appDatabaseHelper, LocationRepository locationRepository,
                            GdbResponse gdbResponse, MainPresenter mainPresenter) {
        this.dataSetRepository = dataSetRepository;
        mStationsRepository = stationsRepository;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mSharedPreferences = sharedPreferences;
        mUserDatabaseHelper = userDatabaseHelper;
        mAppDatabaseHelper = appDatabaseHelper;
        mLocationRepository = locationRepository;
        this.phyNodeRepository = phyNodeRepository;
        mUserId = userId;
        mRxBus = rxBus;
        this.mDevicesRepository = mDevicesRepository;
        mGdbResponse = gdbResponse;
        // Hooks this presenter into MainPresenter's back handling, so onBackPressed gets a chance
        // to close the search first.
        mainPresenter.registerOnBackPressedListener(this);
    }

    /**
     * Runs after constructor injection. attachView registers again after a detach, and the
     * matching unregister is in detachView.
     */
    @Inject
    void setupListener() {
        mUserCompanyManager.registerOnCompanyChangedListener(this);
    }

    @Override
    public void attachView(MonitorControlView view) {
        // The unregister-then-register pair lets attachView run both right after setupListener and
        // after an earlier detachView, with the same single call sequence in each case.
        super.attachView(view);
        mUserCompanyManager.unregisterOnCompanyChangedListener(this);
        mUserCompanyManager.registerOnCompanyChangedListener(this);
        // Compares the server's station count for the current company with the local Station
        // table, posts a StationChangeEvent when they differ, and emits true so the refresh menu
        // is offered.
        mSubscription = mRxBus.toObservable(StationCountsEvent.class)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<StationCountsEvent, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final StationCountsEvent stations) {
                        return mUserCompanyManager.currentCompanyId()
                                .observeOn(Schedulers.io())
                                .map(new Func1<Long, Boolean>() {
                                    @Override
                                    public Boolean call(Long companyId) {
                                        // Example: the event reports 42 stations for this company
                                        // while the table holds 40 rows, so the checks below pass,
                                        // StationChangeEvent(42) is posted and true flows on to
                                        // showRefreshMenu.
                                        int newStationCount = stations.getStationCount(companyId);
                                        try {
                                            Dao<Station, Long> stationDao =
                                                    mUserDatabaseHelper.getDao(Station.class);
                                            // No table yet means stations were never loaded
                                            // locally; start() handles that case by refreshing
                                            // directly, so no change event is raised here.
                                            if (!stationDao.isTableExists()) {
                                                return false;
                                            } else if (stationDao.countOf() == newStationCount) {
                                                return false;
                                            }
                                        } catch (Exception e) {
                                            mLogger.error(e);
                                        }
                                        mRxBus.post(new StationChangeEvent(newStationCount));
                                        return true;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean changed) {
                        if (changed) {
                            if (getView() != null && isViewAttached()) {
                                getView().showRefreshMenu();
                            }

                        }
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Drops both the company listener and the bus subscription; together with attachView this
        // keeps exactly one of each alive while a view is attached.
        super.detachView(retainInstance);
        mUserCompanyManager.unregisterOnCompanyChangedListener(this);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public Observable<Station> checkIn(Activity activity) {
        return LocationUtil.checkIn(mLocationRepository, mStationsRepository, mUserCompanyManager, activity);
    }

    /**
     * Call after attachView; without an attached view only the name, geo-map and table checks run
     * and no fragment is shown. A non-empty lastShownFragmentTag wins over the stored preference,
     * which defaults to the map.
     */
    public void start(String lastShownFragmentTag) {
        // Both loads are asynchronous and update the title and geo-map toggle when they complete,
        // independent of which fragment is chosen below.
        updateCompanyName();
        updateCanSeeGeoMap();
        try {
            Dao<Station, Long> stationDao = mUserDatabaseHelper.getDao(Station.class);
            if (!stationDao.isTableExists()) {
                mStationsRepository.refreshStations();//tableIsEmpty 对于第一次登陆，数据库没有该表如果这里不主动去网上查询的话，就永远显示不了。
            }
        } catch (Exception e) {
            mLogger.error(e);
        }
        // Example: start(null) with the preference holding "station_list" resolves to
        // doShowStationList, which writes the same tag back.
        String tag = lastShownFragmentTag;
        if (tag == null || tag.isEmpty()) {
            tag = mSharedPreferences.getString(KEY_LAST_SHOWN_FRAGMENT, FRAGMENT_TAG_MAP);
        }
        if (getView() != null && isViewAttached()) {
            if (tag.equals(MonitorControlPresenter.FRAGMENT_TAG_GROUP_STATION_LIST)) {
                // The tag constant doubles as the title, so the value stored by
                // doShowGroupStationList matches the tag on the next start.
                doShowGroupStationList(FRAGMENT_TAG_GROUP_STATION_LIST);
            } else if (tag.equals(MonitorControlPresenter.FRAGMENT_TAG_STATION_LIST)) {
                doShowStationList();
            } else if (tag.equals(MonitorControlPresenter.FRAGMENT_TAG_GROUP_AREA_STATION_LIST)) {
                doShowGroupAreaStationList(FRAGMENT_TAG_GROUP_AREA_STATION_LIST);
            } else if (tag.equals(MonitorControlPresenter.FRAGMENT_TAG_COMPANY_STATISTIC)) {
                showCompanyStatictic();
            } else {
                doShowMap();
            }
        }
    }

    /**
     * Emits the node-management permission for whichever company is current; subscribeOn io keeps
     * the company lookup off the caller's thread. Used by query_node, rel_node_station and
     * unRelNode.
     */
    public Observable<Boolean> canUpdateNode() {
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return mPermissionsController.canManagerPhyNode(aLong);
                    }
                });
    }

    /**
     * Asks the repository to refresh, then reads the user's station list, fills in missing
     * converted coordinates, posts a StationReloadEvent and hides the refresh menu. On failure it
     * only shows a toast, so the menu stays visible and the user can retry.
     */
    public void refreshStations() {
        mStationsRepository.refreshStations();
        mStationsRepository.getStationListOfUser()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<List<Station>, List<Station>>() {
                    @Override
                    public List<Station> call(List<Station> stations) {
                        // Mutates the Station objects in place, so the filled-in latitude_bd and
                        // longitude_bd values travel with the list posted on the bus.
                        if (stations != null && !stations.isEmpty()) {
                            for (Station station : stations) {//检查转换
                                // A zero or negative latitude_bd or longitude_bd is treated as not
                                // yet converted, and both values are recomputed from latitude and
                                // logitude through CoordTransform.wgs84tobd09.
                                if (station.latitude_bd <= 0 || station.longitude_bd <= 0) {
                                    LatLng newPos = CoordTransform.wgs84tobd09(station.latitude, station.logitude);
                                    station.latitude_bd = newPos.latitude;
                                    station.longitude_bd = newPos.longitude;
                                }
                            }

                        }
                        return stations;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(mLogger) {
                    @Override
                    public void onNext(List<Station> stations) {
                        // The bus is the only path delivering the reloaded list; this presenter
                        // keeps no copy of it.
                        mRxBus.post(new StationReloadEvent(stations));
                        if (getView() != null && isViewAttached()) {
                            getView().hideRefreshMenu();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() != null && isViewAttached()) {
                            Toast.makeText(getView().getContext(), R.string.refresh_stations_failed, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Sets the view title to the current company's name once it loads; onCompanyChanged calls it
     * again so the title follows company switches.
     */
    private void updateCompanyName() {
        mUserCompanyManager.currentCompanyName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(getClass()) {
                    @Override
                    public void onNext(String companyName) {
                        if (getView() != null && isViewAttached()) {
                            getView().setTitle(companyName);
                        }
                    }
                });
    }

    /**
     * Checks station-creation permission for the current company before launching
     * AddEditStationActivity. The result comes back to the activity's onActivityResult under
     * RequestCodes.ADD_STATION; without permission only a toast is shown.
     */
    void addStation(final FragmentActivity activity) {
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canCreateStation(company);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(activity,
                                            AddEditStationActivity.class);
                                    activity.startActivityForResult(intent, RequestCodes.ADD_STATION);
                                } else {
                                    Toast.makeText(activity, "抱歉，您没有该权限", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        });
    }

    /**
     * Only shows the group list and saves title as the last fragment when a view is attached; if
     * nothing is attached, neither the view nor the preference changes.
     */
    void doShowGroupStationList(CharSequence title) {
        if (getView() != null && isViewAttached()) {
            getView().showGroupStationList();
            mSharedPreferences.edit().putString(KEY_LAST_SHOWN_FRAGMENT, title.toString()).apply();
        }
    }

    /**
     * Same attach guard and persistence as doShowGroupStationList; the stored value is whatever
     * title is passed, so start() restores this list only when it equals
     * FRAGMENT_TAG_GROUP_AREA_STATION_LIST.
     */
    void doShowGroupAreaStationList(CharSequence title) {
        if (getView() != null && isViewAttached()) {
            getView().showGroupAreaStationList();
            mSharedPreferences.edit().putString(KEY_LAST_SHOWN_FRAGMENT, title.toString()).apply();
        }
    }

    /**
     * Shows the plain station list and stores FRAGMENT_TAG_STATION_LIST so the next start()
     * without a tag returns to it.
     */
    void doShowStationList() {
        if (getView() != null && isViewAttached()) {
            getView().showStationList();
            mSharedPreferences.edit().putString(KEY_LAST_SHOWN_FRAGMENT, FRAGMENT_TAG_STATION_LIST).apply();
        }
    }

    /**
     * Also the fallback view of start(), for any tag it does not recognise.
     */
    void doShowMap() {
        if (getView() != null && isViewAttached()) {
            getView().showMap();
            mSharedPreferences.edit().putString(KEY_LAST_SHOWN_FRAGMENT, FRAGMENT_TAG_MAP).apply();
        }
    }

    /**
     * Hides or shows the add-station item once the permission check returns, so the item keeps its
     * previous visibility until then. A null menu or a menu without action_add is ignored.
     */
    void updateMenu(Menu menu) {
        if (menu != null) {
            final MenuItem menuItemAdd = menu.findItem(R.id.action_add);// 建站菜单
            if (menuItemAdd != null) {
                mUserCompanyManager
                        .currentCompanyId()
                        .flatMap(new Func1<Long, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Long company) {
                                return mPermissionsController.canCreateStation(company);
                            }
                        })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean granted) {
                                // Captured as final so the asynchronous result can update the same
                                // MenuItem found when updateMenu was called.
                                menuItemAdd.setVisible(granted);
                            }
                        });
            }
        }
    }

    /**
     * Two-step check: first geo-map permission for the current company, then, if granted, that
     * company's world list. showGeoMap(true) and showWorld = true happen only when that list is
     * non-empty.
     */
    public void updateCanSeeGeoMap() {
        // The flatMap emits only the permission Boolean, so the company id is kept here for the
        // world-list request in onNext; the 0 start value is replaced before onNext can run.
        final AtomicLong companyAtom = new AtomicLong(0);
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        companyAtom.set(company);
                        return mPermissionsController.canSeeGeoMap(company);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mGdbResponse.worldList(companyAtom.get()).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<List<World>>(mLogger) {
                                        @Override
                                        public void onNext(List<World> worlds) {
                                            // Only the first World is kept; any further entries in
                                            // the list are ignored.
                                            if (worlds.size() > 0) {
                                                world = worlds.get(0);
                                                if (getView() != null && isViewAttached()) {
                                                    getView().showGeoMap(true);
                                                }
                                                showWorld = true;
                                            } else {
                                                if (getView() != null && isViewAttached()) {
                                                    getView().showGeoMap(false);
                                                }
                                                showWorld = false;
                                            }
                                        }
                                    });
                        } else {
                            if (getView() != null && isViewAttached()) {
                                getView().showGeoMap(false);
                            }
                            showWorld = false;
                        }
                    }
                });
    }

    @Override
    public void onCompanyChanged() {
        updateCompanyName();
        refreshStations();
        updateCanSeeGeoMap();
    }

    @Override
    public boolean onBackPressed() {
        if (getView() != null && isViewAttached() && getView().isSearchOpen()) {
            getView().closeSearch();
            return true;
        }
        return false;
    }

    /**
     * Looks up which station the node belongs to, then combines node permission and the user's
     * station list to decide between offering a station jump, offering a binding, or reporting the
     * node as lost. A null lookup result only shows an error.
     */
    void query_node(final int node) {
        mStationsRepository.queryNode(node)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NodeStationInfo>(mLogger) {
                    @Override
                    public void onNext(final NodeStationInfo nodeStationInfo) {
                        if (getView() != null && isViewAttached()) {
                            if (nodeStationInfo == null) {
                                getView().showError("查询错误请重试！");
                            } else {
                                // Filled in as a side effect inside the zip function and read
                                // later in onNext, because the zip emits only the permission flag.
                                final AtomicBoolean hasStation = new AtomicBoolean(false);
                                // zip waits for both the permission check and the station list and
                                // emits once when both have a value.
                                Observable.zip(canUpdateNode(), mStationsRepository
                                        .getStationListOfUser(), new Func2<Boolean, List<Station>, Boolean>() {

                                    @Override
                                    public Boolean call(Boolean aBoolean, List<Station> stations) {
                                        // Without permission or without any stations the result is
                                        // false and hasStation stays false, so the later calls
                                        // pass false for the edit flag.
                                        if (stations == null || stations.size() == 0 || aBoolean == null || !aBoolean) {
                                            return false;
                                        }

                                        // Example: the node reports substation 12 and the user's
                                        // list contains a station with id 12, so hasStation
                                        // becomes true.
                                        for (Station station_item : stations) {
                                            if (nodeStationInfo.getSubstation() == station_item.id) {
                                                hasStation.set(true);
                                                break;
                                            }
                                        }
                                        return aBoolean;
                                    }
                                }).map(new Func1<Boolean, Boolean>() {
                                    @Override
                                    public Boolean call(Boolean aBoolean) {
                                        return aBoolean;
                                    }
                                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                    @Override
                                    public void onNext(Boolean aBoolean) {

                                        if (getView() == null || !isViewAttached()) {
                                            return;
                                        }
                                        // Substation 0 means the node is not tied to a station.
                                        // With isInvalid true, a non-zero substation leads to
                                        // skipStation and a zero one to bindingStationNode; when
                                        // isInvalid is false the view gets nodeLost.
                                        if (nodeStationInfo.getSubstation() != 0 && nodeStationInfo.isInvalid()) {
                                            // The edit flag needs both permission and membership:
                                            // with substation 12, permission true and station 12
                                            // in the list, this calls skipStation(node, true, 12,
                                            // name).
                                            getView().skipStation(node, aBoolean != null && aBoolean && hasStation.get(), nodeStationInfo.getSubstation(), nodeStationInfo.getStation_name());
                                        } else if (nodeStationInfo.getSubstation() == 0 && nodeStationInfo.isInvalid()) {
                                            getView().bindingStationNode(node, aBoolean != null && aBoolean);
                                        } else {
                                            getView().nodeLost();
                                        }
                                    }
                                });

                            }
                        }
                    }
                });

    }

    /**
     * Binds node to station after re-checking node permission; without permission only
     * setNoPermissionChangeNode is called.
     */
    void rel_node_station(final int node, final long station) {
        canUpdateNode().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    if (getView() != null && isViewAttached()) {
                        getView().setNoPermissionChangeNode();
                    }
                } else {
                    phyNodeRepository.bindPhynode(node, station)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                                @Override
                                public void onNext(CommonResponse nodeStation) {
                                    if (getView() != null && isViewAttached()) {
                                        // A response code of 0 is the only value reported as a
                                        // successful binding.
                                        if (nodeStation.code == 0) {
                                            getView().bindingSuccess(true);
                                        } else {
                                            getView().bindingSuccess(false);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (getView() != null && isViewAttached()) {
                                        // A failed request reports failure and also shows the
                                        // exception's message.
                                        getView().bindingSuccess(false);
                                        getView().showError(e.getMessage());
                                    }

                                }
                            });
                }
            }
        });

    }


    /**
     * Prepends station to the search history stored for the current company and user, unless an
     * equal entry is already there, and writes the list back as JSON. Reading and writing both run
     * on the io scheduler.
     */
    void saveSearchHistory(final Context context, final Station station) {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long company) {
                        Gson gson = new Gson();
                        // Example: company 5 and user 17 give the key "5#17", so each company and
                        // user pair keeps its own history.
                        String key = company + "#" + mUserId;

                        String history = SharePreferenceUtil.getHisStationsString(context
                                , String.valueOf(key));
                        List<Station> stations = gson.fromJson(history, new TypeToken<java.util.List<Station>>() {
                        }.getType());
                        if (!stations.contains(station)) {
                            // Index 0 puts the newest search first; a station already in the list
                            // keeps its old position.
                            stations.add(0, station);
                        }
                        SharePreferenceUtil.saveHisStationsString(context, String.valueOf(key)
                                , gson.toJson(stations));
                    }
                });
    }

    /**
     * Clears the history for the current company and user by storing an empty JSON array under the
     * same key used by saveSearchHistory.
     */
    public void deleteSearchHistory(final Context context) {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long company) {
                        Gson gson = new Gson();
                        String key = company + "#" + mUserId;
                        List<Station> stations = new ArrayList<>();
                        SharePreferenceUtil.saveHisStationsString(context, String.valueOf(key)
                                , gson.toJson(stations));
                    }
                });
    }


    /**
     * Both strings are parsed as decimal ints, so a non-numeric or out-of-range value throws
     * NumberFormatException here, before any Observable is returned.
     */
    public Observable<SysModelDevice> startDevInfo(final String devType, final String devId) {
        return dataSetRepository.readObject(Integer.valueOf(devType), Integer.valueOf(devId));
    }

    /**
     * Shows the statistics fragment and stores its tag, which is CompanyStatisticFragment.TAG, so
     * start() can restore it.
     */
    public void showCompanyStatictic() {
        if (getView() != null && isViewAttached()) {
            getView().showCompanyStatisticFragment();
            mSharedPreferences.edit().putString(KEY_LAST_SHOWN_FRAGMENT, FRAGMENT_TAG_COMPANY_STATISTIC).apply();
        }
    }

    /**
     * Mirrors rel_node_station, with the same permission gate and error handling, but calls
     * unBindPhynode and judges success differently.
     */
    public void unRelNode(final int node, final long station) {
        canUpdateNode().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean) {
                    if (getView() != null && isViewAttached()) {
                        getView().setNoPermissionChangeNode();
                    }
                } else {
                    phyNodeRepository.unBindPhynode(node, station)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                                @Override
                                public void onNext(CommonResponse nodeStation) {
                                    if (getView() != null && isViewAttached()) {
                                        // Success is decided by the text form of data, so either a
                                        // Boolean true or the string "true" counts, while a null
                                        // data field turns into "null" and counts as failure.
                                        if (String.valueOf(nodeStation.data).equals("true")) {
                                            getView().unbindingSuccess(true);
                                        } else {
                                            getView().unbindingSuccess(false);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (getView() != null && isViewAttached()) {
                                        getView().unbindingSuccess(false);
                                        getView().showError(e.getMessage());
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Returns the World cached by the most recent successful world-list load; it is null until one
     * has been received.
     */
    public World getWorld() {
        return world;
    }


}
