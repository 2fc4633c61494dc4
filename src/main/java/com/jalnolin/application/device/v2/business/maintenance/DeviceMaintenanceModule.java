/*
 * Binds a device id, type and station under the DeviceId, DeviceType and StationId qualifiers for
 * DeviceMaintenanceComponent. Each provider returns a field fixed at construction.
 */
package com.jalnolin.application.device.v2.business.maintenance;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.StationId;

import dagger.Module;
import dagger.Provides;

/**
 * The device whose maintenance records DeviceMaintenanceActivity lists.
 */
@Module
public class DeviceMaintenanceModule {
    private final long mDevId;
    private final int mDevType;
    private final long mStationId;

    /**
     * The order is id, type, station; the two longs can be swapped without a compile error.
     */
    public DeviceMaintenanceModule(long devId, int devType, long stationId) {
        mDevId = devId;
        mDevType = devType;
        mStationId = stationId;
    }

    @Provides
    @DeviceId
    long getDevID() {
        return mDevId;
    }

    @Provides
    @DeviceType
    int getDevType() {
        return mDevType;
    }

    @Provides
    @StationId
    long providesStationId() {
        return mStationId;
    }
}
