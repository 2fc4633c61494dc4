/*
 * Loads the company's stations, sub-companies included and only the id and name fields, on the io
 * scheduler, and delivers them on the main thread to the attached view together with the ids
 * checked when the picker opened. It doubles as the swipe-refresh listener, so a pull runs the
 * same load in pull mode. A result or error that arrives while no view is attached is dropped.
 */
package com.jalnolin.application.station.picker;

import android.support.v4.widget.SwipeRefreshLayout;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the stations of the company (with its sub-companies) for the picker; a pull loads them again.
 */
public class StationPickerPresenter extends MvpBasePresenter<StationPickerView>
        implements SwipeRefreshLayout.OnRefreshListener {

    private final long mCompanyId;
    private final long[] mCheckedStations;
    private final StationsRepository mStationsRepository;

    @Inject
    public StationPickerPresenter(long companyId, long[] checkedStations, StationsRepository stationsRepository) {
        mCompanyId = companyId;
        mCheckedStations = checkedStations;
        mStationsRepository = stationsRepository;
    }

    /**
     * pullToRefresh goes to both showLoading and showError, so the view can tell a pull from a
     * first load.
     */
    public void loadData(final boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // true asks for sub-companies too; the field string limits each station to id and name.
        mStationsRepository.getStationListOfCompany(mCompanyId, true, "id, name")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, pullToRefresh);
                        }
                    }

                    @Override
                    public void onNext(List<Station> stations) {
                        if (isViewAttached()) {
                            // Every load, refreshes included, carries the ids checked at opening,
                            // not the ones checked since.
                            getView().setData(new StationPickerData(stations, mCheckedStations));
                            getView().showContent();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }
}
