/*
 * Presenter of the MCU page: loadData shows loading, then fetches the group tree of mStationId
 * from the devices repository on an IO thread. It delivers the list or the error to the attached
 * view on the main thread. The station id must be set before loadData, because it is captured when
 * the query is built.
 */
package com.jalnolin.application.assets.mcu;

import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.model.Container;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the MCU tree of the ledger's station (its groups with the MCUs under each).
 */
public class StationMcuPresenter extends MvpBasePresenter<StationMcuView> {

    private final DevicesRepository mDevicesRepository;
    /**
     * Remains 0 until setStationId is called.
     */
    private long mStationId;
    private Subscription mSubscription;

    @Inject
    public StationMcuPresenter(DevicesRepository devicesRepository) {
        mDevicesRepository = devicesRepository;
    }

    public void setStationId(long stationId) {
        mStationId = stationId;
    }

    public long getStationId() {
        return mStationId;
    }

    public void loadData(final boolean pullToRefresh) {
        if (!isViewAttached()) return;
        getView().showLoading(pullToRefresh);
        // Unsubscribing the previous query stops a late reply for an earlier station from
        // replacing the current data.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mDevicesRepository.mcuTreeByStation(mStationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Container>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) getView().showError(e, pullToRefresh);
                    }

                    @Override
                    public void onNext(List<Container> containers) {
                        // The view can detach before the reply arrives, so both callbacks check
                        // attachment first.
                        if (!isViewAttached()) return;
                        getView().setData(containers);
                        getView().showContent();
                    }
                });
    }
}
