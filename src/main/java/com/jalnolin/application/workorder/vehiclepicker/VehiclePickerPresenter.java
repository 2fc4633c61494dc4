/*
 * Loads the current company's vehicles off the main thread and hands them to the attached view,
 * showing the load as pull-to-refresh or full as the caller asks.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import android.app.Application;

import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.model.Vehicle;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The vehicles of the current company to pick from.
 */
public class VehiclePickerPresenter extends MvpBasePresenter<VehiclePickerView> {

    private final Application mApplication;
    private final VehicleRepository mVehicleRepository;

    @Inject
    public VehiclePickerPresenter(Application application, VehicleRepository vehicleRepository) {
        mApplication = application;
        mVehicleRepository = vehicleRepository;
    }

    public void loadData(final boolean pullToRefresh) {
        if (isViewAttached()) getView().showLoading(pullToRefresh);
        // The repository call runs on the io scheduler and results are delivered on the main
        // thread, where the view may be touched.
        mVehicleRepository.getVehiclesOfCurrentCompany()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Vehicle>>(getClass()) {
                    @Override
                    public void onNext(List<Vehicle> vehicles) {
                        // A view detached during the request gets nothing.
                        if (!isViewAttached()) return;
                        // A null or empty list is reported through showError with a fixed message,
                        // so the view never receives an empty content list.
                        if (vehicles == null || vehicles.isEmpty()) {
                            getView().showError(new Exception("暂无车辆"), pullToRefresh);
                        } else {
                            getView().setData(vehicles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The pull flag is passed through so the error is shown the same way the
                        // load was.
                        if (isViewAttached()) getView().showError(e, pullToRefresh);
                    }
                });
    }
}
