/*
 * Loads a station's circuit tree on an IO thread and reports to the attached LCE view on the main
 * thread: loading first, then the data and content, or the error. Only one load is kept: a new
 * call cancels the previous subscription. The station id starts from the injected value and can be
 * replaced by setStationId before a load.
 */
package com.jalnolin.application.station.v2.assets.circuit;

import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.Workspace;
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
 * Loads the circuit tree of the station (its circuits with the devices under each). The
 * dictionary, workspace and container the component hands in are not needed for that.
 */
public class StationCircuitPresenter extends MvpBasePresenter<StationCircuitView> {

    private final DevicesRepository mDevicesRepository;
    /**
     * Not final: the fragment overwrites it before each load with the parent's current station.
     */
    private long mStationId;
    private Subscription mSubscription;

    @Inject
    public StationCircuitPresenter(@StationId long stationId, DevicesRepository devicesRepository,
                                   DataDictRepository dataDictRepository, @Workspace int workspace,
                                   MainContainer mainContainer) {
        mStationId = stationId;
        mDevicesRepository = devicesRepository;
    }

    public void setStationId(long stationId) {
        mStationId = stationId;
    }

    public long getStationId() {
        return mStationId;
    }

    public void loadData(final boolean pullToRefresh) {
        // Without an attached view nothing is loaded and no loading state is shown.
        if (!isViewAttached()) return;
        getView().showLoading(pullToRefresh);
        // Cancelling the previous load keeps a slower, older result, perhaps for another station,
        // from overwriting the new one.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mDevicesRepository.circuitTreeByStation(mStationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Device>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view may have detached while the request ran, so it is checked again
                        // before reporting.
                        if (isViewAttached()) getView().showError(e, pullToRefresh);
                    }

                    @Override
                    public void onNext(List<Device> devices) {
                        if (!isViewAttached()) return;
                        getView().setData(devices);
                        getView().showContent();
                    }
                });
    }
}
