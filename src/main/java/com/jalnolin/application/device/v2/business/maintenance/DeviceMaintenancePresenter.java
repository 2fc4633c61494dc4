/*
 * Loads one device's maintenance log, whole or narrowed to one log type, and drives the view's
 * loading, content and error states. loadData and loadDataTag only build the query. show
 * subscribes to it on the io scheduler and delivers results on the main thread. translate,
 * loadImage and getInntent are helpers the view calls directly.
 */
package com.jalnolin.application.device.v2.business.maintenance;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.model.DevMaintLog;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists a device's maintenance log, all of it or one log type, and hands the add screen the
 * device it adds to.
 */
public class DeviceMaintenancePresenter extends MvpBasePresenter<DeviceMaintenanceView> {

    private final Logger mLogger = Logger.getLogger(getClass());

    private final long mDevId;
    private final int mDevType;
    private final long mStationId;
    private final DevicesRepository mDevicesRepository;
    private final DataDictRepository mDataDictRepository;
    private final QiniuService mQiniuService;

    @Inject
    public DeviceMaintenancePresenter(@DeviceId long devId,
                                      @DeviceType int devType,
                                      @StationId long stationId,
                                      DevicesRepository devicesRepository,
                                      DataDictRepository dataDictRepository,
                                      QiniuService qiniuService) {
        mDevId = devId;
        mDevType = devType;
        mStationId = stationId;
        mDevicesRepository = devicesRepository;
        mDataDictRepository = dataDictRepository;
        mQiniuService = qiniuService;
    }

    public void loadData() {
        // The repository is queried by device type and id; the station plays no part in the query.
        show(mDevicesRepository.devMaintLogs(mDevType, mDevId));
    }

    /**
     * Only the records of the given log type.
     */
    public void loadDataTag(final int logType) {
        // Filtering happens after the fetch: the whole log is loaded, and entries whose log_type
        // equals logType are kept in their original order. For types [1, 2, 1] and logType 1, the
        // view gets the first and third entries.
        show(mDevicesRepository.devMaintLogs(mDevType, mDevId).map(logs -> {
            List<DevMaintLog> typed = new ArrayList<>();
            // A null list gives an empty result rather than an error.
            if (logs != null) {
                for (DevMaintLog log : logs) {
                    if (log.log_type == logType) {
                        typed.add(log);
                    }
                }
            }
            return typed;
        }));
    }

    private void show(Observable<List<DevMaintLog>> logs) {
        // With no view attached the observable is never subscribed.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading(false);
        logs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<DevMaintLog>>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }

                    @Override
                    public void onNext(List<DevMaintLog> data) {
                        if (isViewAttached()) {
                            // A null list is replaced with an empty one, so the view's setData
                            // never receives null.
                            getView().setData(data == null ? new ArrayList<DevMaintLog>() : data);
                            getView().showContent();
                        }
                    }
                });
    }

    public String translate(String domain, int codeValue) {
        return mDataDictRepository.displayValue(domain, codeValue);
    }

    public void loadImage(Context context, String imageKey, ImageView imageView) {
        // The context argument is not used; only the image key and the target view reach the
        // service.
        mQiniuService.loadImage(imageKey, imageView);
    }

    /**
     * Adds the device and station the new record belongs to.
     */
    public Intent getInntent(Intent intent) {
        // The same intent is changed and returned; only device id and station are added, not the
        // device type.
        intent.putExtra(DeviceInfoActivity.KEY_DEV_ID, mDevId);
        intent.putExtra(DeviceInfoActivity.STATION_ID, mStationId);
        return intent;
    }
}
