/*
 * Presenter of the circuit page: loadData shows loading, then asks the devices repository for the
 * tree of mStationId on an IO thread. It delivers the list or the error to the attached view on
 * the main thread. setStationId must come before loadData, because the id is read when the query
 * is built, and mSubscription keeps only the newest request alive.
 */
package com.jalnolin.application.assets.circuit;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.model.Device;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the device tree of the ledger's station (its circuits with the devices under each). The
 * dictionary the component hands in is not needed for that.
 */
public class StationCircuitPresenter extends MvpBasePresenter<StationCircuitView> {

    private final DevicesRepository mDevicesRepository;
    /**
     * Stays 0 until setStationId runs.
     */
    private long mStationId;
    private Subscription mSubscription;

    @Inject
    public StationCircuitPresenter(DevicesRepository devicesRepository, DataDictRepository dataDictRepository) {
        mDevicesRepository = devicesRepository;
    }

    public void setStationId(long stationId) {
        mStationId = stationId;
    }

    public long getStationId() {
        return mStationId;
    }

    public void loadData(final boolean pullToRefresh) {
        // Without an attached view nothing happens, and the view is not even switched to its
        // loading state.
        if (!isViewAttached()) return;
        getView().showLoading(pullToRefresh);
        // Cancels the earlier query so that a slower answer for a previous station cannot
        // overwrite this one.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mDevicesRepository.deviceTreeByStation(mStationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Device>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) getView().showError(e, pullToRefresh);
                    }

                    @Override
                    public void onNext(List<Device> devices) {
                        // The view may detach while the query runs, so each callback checks again
                        // before touching it.
                        if (!isViewAttached()) return;
                        getView().setData(devices);
                        getView().showContent();
                    }
                });
    }
}
