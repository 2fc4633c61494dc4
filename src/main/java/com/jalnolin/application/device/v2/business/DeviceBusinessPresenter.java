/*
 * Fetches one device's maintenance log and pushes it to the attached view. loadData asks
 * DevicesRepository for the log by device type and id, runs the query on the io scheduler and
 * delivers results on the Android main thread. Attachment is checked before the request and again
 * inside each callback.
 */
package com.jalnolin.application.device.v2.business;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.model.DevMaintLog;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Business tab of a device: loads its maintenance log so the tab can show how many records it has
 * and open the maintenance screen.
 */
public class DeviceBusinessPresenter extends MvpBasePresenter<DeviceBusinessView> {

    private final Logger mLogger = Logger.getLogger(getClass());

    /**
     * Package-private, unlike the repositories; filled from the DeviceId, DeviceType and StationId
     * qualified bindings.
     */
    final long mDevId;
    final int mDevType;
    final long mStationId;
    private final DevicesRepository mDevicesRepository;
    private final DataDictRepository mDataDictRepository;
    private final DefectRepository mDefectRepository;
    private final UserCompanyManager mUserCompanyManager;

    @Inject
    public DeviceBusinessPresenter(@DeviceId long devId,
                                   @DeviceType int devType,
                                   @StationId long stationId,
                                   DevicesRepository devicesRepository,
                                   DataDictRepository dataDictRepository,
                                   DefectRepository defectRepository,
                                   UserCompanyManager userCompanyManager) {
        mDevId = devId;
        mDevType = devType;
        mStationId = stationId;
        mDevicesRepository = devicesRepository;
        mDataDictRepository = dataDictRepository;
        mDefectRepository = defectRepository;
        mUserCompanyManager = userCompanyManager;
    }

    public void loadData() {
        // With no view attached nothing is requested, so a call before attach or after detach does
        // nothing.
        if (isViewAttached()) {
            // Loading is shown before subscribing so the view stays in its loading state for the
            // whole request.
            getView().showLoading(false);
            mDevicesRepository.devMaintLogs(mDevType, mDevId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<DevMaintLog>>(mLogger) {
                        @Override
                        public void onError(Throwable e) {
                            // SimpleSubscriber's own error handling runs before the view is told.
                            super.onError(e);
                            // The view may detach while the request runs, so each callback checks
                            // attachment again.
                            if (isViewAttached()) {
                                getView().showError(e, false);
                            }
                        }

                        @Override
                        public void onNext(List<DevMaintLog> logs) {
                            if (isViewAttached()) {
                                // Data is set before showContent so the count is in place when the
                                // content appears; a later emission replaces it.
                                getView().setData(logs);
                                getView().showContent();
                            }
                        }
                    });
        }
    }
}
