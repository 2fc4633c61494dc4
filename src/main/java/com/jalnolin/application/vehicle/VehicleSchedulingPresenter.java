/*
 * Drives the scheduling view through the loading, content and error states, with one repository
 * request per getVehicleList() call.
 */
package com.jalnolin.application.vehicle;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the vehicles of the current company into the scheduling list.
 */
public class VehicleSchedulingPresenter extends MvpBasePresenter<VehicleSchedulingView> {
    private final VehicleRepository mVehicleRepository;

    @Inject
    public VehicleSchedulingPresenter(VehicleRepository vehicleRepository) {
        mVehicleRepository = vehicleRepository;
    }

    public void getVehicleList() {
        if (isViewAttached()) {
            // Not a pull-to-refresh load, so the view shows its full loading state; this step is
            // skipped when no view is attached.
            getView().showLoading(false);
        }
        // The query runs on an io thread and results come back on the main thread, where the view
        // may be touched. Each call starts a separate subscription.
        mVehicleRepository.getVehiclesOfCurrentCompany()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Vehicle>>(getClass()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view may have detached while the request ran, so attachment is
                        // checked again here and in onNext.
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }

                    @Override
                    public void onNext(List<Vehicle> vehicles) {
                        if (isViewAttached()) {
                            getView().setData(vehicles);
                            getView().showContent();
                        }
                    }
                });
    }
}
