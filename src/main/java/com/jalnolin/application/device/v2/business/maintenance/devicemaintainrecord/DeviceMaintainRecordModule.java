/*
 * Binds a device id and its station, both long, under the DeviceId and StationId qualifiers that
 * DeviceMaintainRecordPresenter's constructor asks for.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.StationId;

import dagger.Module;
import dagger.Provides;

/**
 * The device whose maintenance records are kept, and its station.
 */
@Module
public class DeviceMaintainRecordModule {
    private final long mDevId;
    private final long mStation;

    /**
     * Both parameters are long, so id and station can be swapped without a compile error.
     */
    public DeviceMaintainRecordModule(long devId, long station) {
        mDevId = devId;
        mStation = station;
    }

    @Provides
    @DeviceId
    long providesDevId() {
        return mDevId;
    }

    @Provides
    @StationId
    long providesStation() {
        return mStation;
    }
}
