/*
 * Loads the area list and the user's stations for a station list grouped by area, and pushes both
 * to the view. loadData zips the two repository streams, rebuilds mAreas keyed by area id,
 * replaces mStations, then hands both to the view on the main thread. onRefresh asks the
 * repository to refresh stations before reloading. While a view is attached, StationReloadEvent
 * posts on the RxBus replace mStations and update only the station part of the view. Both paths
 * write the same mStations list.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist;

import android.support.v4.widget.SwipeRefreshLayout;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.event.StationReloadEvent;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class GroupStationAreaPresenter extends MvpBasePresenter<GroupStationAreaView> implements SwipeRefreshLayout.OnRefreshListener {

    public static final Logger mLogger = Logger.getLogger(GroupStationAreaPresenter.class);

    private final DataDictRepository mDataDictRepository;

    private final StationsRepository mStationsRepository;
    private Subscription mStationReloadSubscription;
    private final RxBus mRxBus;


    /**
     * Cleared and refilled on each successful load. If two areas share an id, the later one in the
     * list overwrites the earlier.
     */
    Map<Integer,Area> mAreas = new HashMap<>();
    List<Station> mStations = new ArrayList<>();


    @Inject
    public GroupStationAreaPresenter(DataDictRepository dataDictRepository,
                                     StationsRepository stationsRepository, RxBus rxBus) {
        mDataDictRepository = dataDictRepository;
        mStationsRepository = stationsRepository;
        mRxBus = rxBus;
    }

    @Override
    public void onRefresh() {
        // loadData runs straight after this call and reads whatever the repository's list methods
        // return at that point.
        mStationsRepository.refreshStations();
        loadData();
    }

    public void attachView(GroupStationAreaView view) {
        super.attachView(view);
        // A new subscription is made on each attach and released in detachView. onNext is moved to
        // the main thread because it mutates mStations and calls into the view.
        mStationReloadSubscription = mRxBus
                .toObservable(StationReloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<StationReloadEvent>(mLogger) {
                    @Override
                    public void onNext(StationReloadEvent stationReloadEvent) {
                        // Replaces the cached stations rather than merging them. Only setStations
                        // is called, so mAreas keeps the areas from the last load.
                        mStations.clear();
                        mStations.addAll(stationReloadEvent.stations);
                        if (getView() != null && isViewAttached()) {
                            getView().showContent();
                            getView().setStations(mStations);
                        }

                    }
                });
    }

    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The null check covers a detach that happens without a prior attach, when no subscription
        // exists yet.
        if (mStationReloadSubscription != null && !mStationReloadSubscription.isUnsubscribed()) {
            mStationReloadSubscription.unsubscribe();
        }
    }

    void loadData() {
        // With no attached view nothing is loaded. A pull-to-refresh at that moment still triggers
        // the repository refresh, but the view is not updated.
        if (getView() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading(false);
        // zip pairs the first emission of each source, so both must emit before the fields change.
        // If either source errors, onError runs instead. The Boolean result is only a completion
        // signal, and the data reaches the view through the fields.
        Observable.zip(mStationsRepository.areaList().observeOn(AndroidSchedulers.mainThread()), mStationsRepository.getStationListOfUser().observeOn(AndroidSchedulers.mainThread()), new Func2<List<Area>, List<Station>, Boolean>() {
            @Override
            public Boolean call(List<Area> areas, List<Station> stations) {
                mAreas.clear();
                // A null area list leaves mAreas empty, not stale.
                if (areas != null) {
                    for (int i = 0; i < areas.size(); i++) {
                        Area area = areas.get(i);
                        mAreas.put(area.id,area);
                    }
                }
                mStations.clear();
                mStations.addAll(stations);
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {

            @Override
            public void onNext(Boolean aBoolean) {
                if (getView() != null && isViewAttached()) {
                    getView().showContent();
                    getView().setData(mAreas,mStations);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLogger.error(e);
                if (getView() != null && isViewAttached()) {
                    // The view gets a fixed message instead of the underlying exception, which is
                    // only logged.
                    getView().showError(new Exception("数据获取失败"), false);
                }
            }
        });
    }

}
