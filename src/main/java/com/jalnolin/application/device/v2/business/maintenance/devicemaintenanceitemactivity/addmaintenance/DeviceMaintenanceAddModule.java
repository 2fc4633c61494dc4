/*
 * Holds the five values an add-record screen is opened with and hands each to Dagger through its
 * own @Provides method. The constructor fixes them once, and each provider just returns its stored
 * field. Qualifiers keep same-typed values apart: two ints (type id, device type), two longs
 * (device id, station id) and one String.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.StationId;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The log type chosen for the new record, and the device it is added to.
 */
@Module
public class DeviceMaintenanceAddModule {
    private final int mTypeId;
    private final String mTypeName;
    private final int mDevType;
    private final long mDevId;
    private final long mStationId;

    public DeviceMaintenanceAddModule(int typeId, String typeName, int devType, long devId, long stationId) {
        mTypeId = typeId;
        mTypeName = typeName;
        mDevType = devType;
        mDevId = devId;
        mStationId = stationId;
    }

    @Provides
    @Named("type_id")
    int providesTypeId() {
        return mTypeId;
    }

    @Provides
    @Named("type_name")
    String providesTypeName() {
        return mTypeName;
    }

    @Provides
    @DeviceType
    int providesDevType() {
        return mDevType;
    }

    @Provides
    @DeviceId
    long providesDevID() {
        return mDevId;
    }

    @Provides
    @StationId
    long providesStationId() {
        return mStationId;
    }
}
