/*
 * Loads the current user's station list from the repository and hands it to the attached view.
 * loadStations subscribes on the IO scheduler and delivers on the Android main thread; if the view
 * has detached by then the result is dropped, and errors are logged.
 */
package com.jalnolin.application.assets;

import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StationAssetsPresenter extends MvpBasePresenter<StationAssetsView> implements MvpPresenter<StationAssetsView> {
    private Logger mLogger = Logger.getLogger(getClass());

    private final StationsRepository mStationsRepository;

    @Inject
    public StationAssetsPresenter(StationsRepository stationsRepository) {
        this.mStationsRepository = stationsRepository;
    }

    void loadStations() {
        mStationsRepository.getStationListOfUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(mLogger) {
                    @Override
                    public void onNext(List<Station> stations) {
                        // The view may detach while the request runs, so the result is discarded
                        // instead of touching a gone fragment.
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setStations(stations);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the error to SimpleSubscriber, which was given mLogger, and also
                        // logs it here.
                        super.onError(e);
                        mLogger.error(e);
                    }
                });
    }
}
