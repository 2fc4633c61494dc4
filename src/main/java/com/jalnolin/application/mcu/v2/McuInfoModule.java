/*
 * Supplies three fixed numbers to the dependency graph: the MCU id, the station id and the
 * workspace. Each number is bound under its own qualifier. The two long values are told apart only
 * by @McuId and @StationId.
 */
package com.jalnolin.application.mcu.v2;

import com.jalnolin.common.dagger.qualifiers.McuId;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.Workspace;

import dagger.Module;
import dagger.Provides;

/**
 * The MCU that McuInfoActivity shows, its station and workspace, read from the intent.
 */
@Module
public class McuInfoModule {
    /**
     * All three values are set once in the constructor, and every request for them returns the
     * same number.
     */
    private final long mMcuInfoId;
    private final long mStationId;
    private final int mWorkspace;

    public McuInfoModule(long mcuInfoId, long stationId, int workspace) {
        mMcuInfoId = mcuInfoId;
        mStationId = stationId;
        mWorkspace = workspace;
    }

    /**
     * Without the qualifier this long binding would collide with the station id binding below.
     */
    @Provides
    @McuId
    long provideMcuInfoId() {
        return mMcuInfoId;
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
