/*
 * Keeps the energy view's station in step with three sources. These are the shared MainContainer
 * (read once in start(), then through station-change callbacks), StationReloadEvent broadcasts on
 * the RxBus while a view is attached, and company changes. The last chosen station id is stored in
 * SharedPreferences under a key made from a fixed prefix and the current company id.
 * getLocalStationId reads it back and saveStation writes it. When a reloaded list arrives, the
 * stored id picks the station, with the first station as fallback, and the choice goes to
 * MainContainer and then to the view.
 */
package com.jalnolin.application.main.v2.energy;

import android.app.Application;
import android.content.Context;

import com.jalnolin.application.company.OnCompanyChangedListener;
import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.main.v2.MainPresenter;
import com.jalnolin.application.main.v2.MainStationChangeListener;
import com.jalnolin.application.main.v2.OnBackPressedListener;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.event.StationReloadEvent;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class EnergyControlPresenter extends MvpBasePresenter<EnergyControlView>
        implements OnBackPressedListener,
        OnCompanyChangedListener, MainStationChangeListener {

    public static final Logger mLogger = Logger.getLogger(EnergyControlPresenter.class);

    private final UserCompanyManager mUserCompanyManager;
    private final StationsRepository mStationsRepository;
    private final SysManRepository mSysManRepository;
    private final long mUserId;
    private final RxBus mRxBus;

    private Subscription mSubscription;
    private final MainContainer mMainContainer;
    private Station mStation;
    private final Application mApplication;

    @Inject
    public EnergyControlPresenter(UserCompanyManager userCompanyManager,
                                  StationsRepository stationsRepository,
                                  MainPresenter mainPresenter,
                                  SysManRepository sysManRepository,
                                  RxBus rxBus, @UserId long userId,
                                  MainContainer mainContainer, Application application) {
        mUserCompanyManager = userCompanyManager;
        mStationsRepository = stationsRepository;
        mSysManRepository = sysManRepository;
        // Registers with the main presenter for back presses; since onBackPressed returns false,
        // this presenter never consumes one.
        mainPresenter.registerOnBackPressedListener(this);
        mUserId = userId;
        mRxBus = rxBus;
        mMainContainer = mainContainer;
        mApplication = application;
    }

    @Inject
    void setupChangeCompangyListener() {
    }

    @Override
    public void attachView(EnergyControlView view) {
        super.attachView(view);
        mUserCompanyManager.registerOnCompanyChangedListener(this);
        // The subscription lives only while a view is attached, and observeOn moves setStations
        // onto the main thread because it updates views.
        mSubscription = mRxBus.toObservable(StationReloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StationReloadEvent>(mLogger) {
                    @Override
                    public void onNext(StationReloadEvent event) {
                        setStations(event.stations);
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Only an active subscription is unsubscribed, so a repeated detach does nothing.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private List<Station> stations = new ArrayList<>();
    /**
     * Preferred station id: it starts at 0, and getLocalStationId sets it to -1 when nothing is
     * stored, which setStations treats as no preference.
     */
    private long stationId;
    private String[] stationItem;

    private void setStations(List<Station> stations) {
        // Reset first, so an empty list or a detached view leaves mStation and stationItem null
        // instead of stale.
        mStation = null;
        stationItem = null;
        if (getView() != null && isViewAttached()) {
            if (stations != null && !stations.isEmpty()) {
                this.stations = stations;
                stationItem = new String[stations.size()];
                for (int i = 0; i < stationItem.length; i++) {
                    stationItem[i] = stations.get(i).name;
                    // There is no break, so if two stations share the preferred id the later one
                    // wins. Example: stationId 7 and ids [3, 7, 9] pick id 7; with stationId -1
                    // nothing matches and id 3 is picked below.
                    if (stationId != -1 && stations.get(i).id == stationId)
                        mStation = stations.get(i);
                }
                if (mStation == null)
                    mStation = stations.get(0);
                // The container is updated before the view, so by the time setStaionList runs,
                // getStation() on the container already returns the new pick.
                mMainContainer.changeStation(mStation);
                getView().setStaionList(mStation);
            } else {
                getView().setStaionList(null);
            }
        }
    }

    public void start() {
        if (getView() != null) {
            // Pushes the container's current station right away (null shows the placeholder title)
            // before listening for later changes.
            getView().setStaionList(mMainContainer.getStation());
            mMainContainer.addOnMainStationChangeListener(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCompanyChanged() {
        if ("operator".equals("customer")) {
            Observable<List<Station>> listObservable;
            mStationsRepository.refreshStations();
            listObservable = mStationsRepository.getStationListOfUser();
            // zip pairs the user's station list with the stored id; the function returns the
            // matching station, otherwise the first, and returns null for a null or empty list.
            Observable.zip(listObservable, getLocalSpStationId(mUserCompanyManager, mApplication), new Func2<List<Station>, Long, Station>() {
                @Override
                public Station call(List<Station> stations, Long stationId) {
                    if (stations != null) {
                        Station mStation = null;
                        for (Station station : stations) {
                            if (station.id == stationId) {
                                mStation = station;
                                break;
                            }
                        }
                        if (mStation == null && stations.size() > 0)
                            mStation = stations.get(0);
                        return mStation;
                    }
                    return null;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Station>(mLogger) {
                @Override
                public void onNext(Station station) {
                    // A null result is dropped, so the container keeps its current station.
                    if (station != null)
                        mMainContainer.changeStation(station);
                }
            });
        }
    }

    public Observable<Boolean> getLocalStationId(final Context context) {
        return getLocalSpStationId(mUserCompanyManager, context).map(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long stationIdLocal) {
                // Runs only once the returned Observable is subscribed. Example: a stored "12"
                // sets stationId to 12, and nothing stored gives -1.
                stationId = stationIdLocal == null ? 0 : stationIdLocal;
                return true;
            }
        });
    }

    public static Observable<Long> getLocalSpStationId(final UserCompanyManager userCompanyManager, final Context context) {
        return getLocalStationKey(userCompanyManager).map(new Func1<String, Long>() {
            @Override
            public Long call(String key) {
                // The default "-1" is parsed when no value is stored; a stored value that is not a
                // number makes parseLong throw, which reaches the subscriber as an error.
                return Long.parseLong(SharePreferenceUtil.getString(context, key, "-1"));
            }
        });
    }

    public static Observable<String> getLocalStationKey(UserCompanyManager userCompanyManager) {
        // The company id is fetched on the io scheduler, and the key is built on the main thread
        // once it emits.
        return userCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(company -> EnergyControlFragment.ENERGY_CONTROL_STATION + "&" + company);
    }

    @Override
    public void onStationChangeListener(Station station) {
        // Called by MainContainer listeners; the station is forwarded without further checks.
        getView().setStaionList(station);
    }

    public MainContainer getMainContainer() {
        return mMainContainer;
    }

    public void saveStation(final Context context, final long id) {
        // The write happens when currentCompanyId emits, so it may finish after saveStation has
        // returned; the id is stored as its decimal string.
        getLocalStationKey(mUserCompanyManager).subscribe(new SimpleSubscriber<String>(mLogger) {
            @Override
            public void onNext(String key) {
                SharePreferenceUtil.saveString(context, key, String.valueOf(id));
            }
        });
    }
}
