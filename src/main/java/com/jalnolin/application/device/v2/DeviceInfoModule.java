/*
 * Puts four fixed values about one device into the Dagger graph so injected constructors can take
 * them as parameters. An instance is built with the values, and each provider method returns its
 * stored field unchanged.
 */
package com.jalnolin.application.device.v2;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.Workspace;

import dagger.Module;
import dagger.Provides;

/**
 * The device that DeviceInfoActivity shows: its type, id, station and workspace, read from the
 * intent that opened the screen.
 */
@Module
public class DeviceInfoModule {
    private final int mDevType;
    private final long mDevId;
    private final long mStationId;
    private final int mWorkspace;

    public DeviceInfoModule(int devType, long devId, long stationId, int workspace) {
        mDevType = devType;
        mDevId = devId;
        mStationId = stationId;
        mWorkspace = workspace;
    }

    /**
     * Two values are int and two are long, so only the qualifier annotations keep these bindings
     * apart.
     */
    @Provides
    @DeviceType
    int provideDevType() {
        return mDevType;
    }

    @Provides
    @DeviceId
    long provideDevId() {
        return mDevId;
    }

    @Provides
    @Workspace
    int provideWorkspace() {
        return mWorkspace;
    }

    @Provides
    @StationId
    long providesStationId() {
        return mStationId;
    }
}
