/*
 * Loads one MCU's parameters for a loading, content and error view. loadData() marks the view as
 * loading and asks the devices repository for the MCU with the injected id. That request runs on
 * an I/O thread and the answer is delivered on the Android main thread. The result becomes either
 * content or an error on the view, if a view is still attached when it arrives. The presenter
 * keeps no loaded data itself, so every refresh queries the repository again.
 */
package com.jalnolin.application.mcu.v2.properties;

import com.jalnolin.common.dagger.qualifiers.McuId;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.model.McuInfo;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the parameters of the MCU whose id is injected.
 */
public class McuPropertiesPresenter extends MvpBasePresenter<McuPropertiesView> {

    private final Logger mLogger = Logger.getLogger(getClass());

    private final long mMcuId;
    private final DevicesRepository mDevicesRepository;

    @Inject
    public McuPropertiesPresenter(@McuId long mcuId, DevicesRepository devicesRepository) {
        mMcuId = mcuId;
        mDevicesRepository = devicesRepository;
    }

    /**
     * pullToRefresh is passed unchanged to showLoading and showError so the view can tell a pull
     * refresh from a first load.
     */
    public void loadData(final boolean pullToRefresh) {
        // With no view attached nothing is shown and no request is made.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading(pullToRefresh);
        // subscribeOn moves the query off the main thread. observeOn brings the callbacks back to
        // it, which is required before touching the view.
        mDevicesRepository.mcuInfo(mMcuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<McuInfo>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        // The error first goes through SimpleSubscriber's own handling, built with
                        // mLogger, and only then to the view.
                        super.onError(e);
                        // The view may have detached while the request was running, so it is
                        // checked again here and in onNext.
                        if (isViewAttached()) {
                            getView().showError(e, pullToRefresh);
                        }
                    }

                    @Override
                    public void onNext(McuInfo mcuInfo) {
                        if (isViewAttached()) {
                            // A null result is shown as an error with a fixed message instead of
                            // being passed to setData.
                            if (mcuInfo == null) {
                                getView().showError(new Exception("无数据"), pullToRefresh);
                            } else {
                                // setData comes before showContent so the content is filled when
                                // it becomes visible.
                                getView().setData(mcuInfo);
                                getView().showContent();
                            }
                        }
                    }
                });
    }
}
