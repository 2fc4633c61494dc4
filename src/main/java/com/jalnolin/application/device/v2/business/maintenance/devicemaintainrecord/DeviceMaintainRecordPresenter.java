/*
 * Holds a device id and its station together with the devices repository, data dictionary and
 * image service. All five come in through the injected constructor and are kept in final fields,
 * so they are fixed for the presenter's life.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import javax.inject.Inject;

/**
 * The maintenance records of a device of a station, with the repositories and image service they are read and
 * shown with.
 */
public class DeviceMaintainRecordPresenter {

    private final long mDevId;
    private final long mStation;
    private final DevicesRepository mDevicesRepository;
    private final DataDictRepository mDataDictRepository;
    private final QiniuService mQiniuService;

    /**
     * Only DeviceId and StationId are asked for, matching the two bindings of
     * DeviceMaintainRecordModule; the qualifiers keep the two long values apart.
     */
    @Inject
    public DeviceMaintainRecordPresenter(@DeviceId long devId,
                                         @StationId long station,
                                         DevicesRepository devicesRepository,
                                         DataDictRepository dataDictRepository,
                                         QiniuService qiniuService) {
        mDevId = devId;
        mStation = station;
        mDevicesRepository = devicesRepository;
        mDataDictRepository = dataDictRepository;
        mQiniuService = qiniuService;
    }
}
