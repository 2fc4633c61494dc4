/*
 * Holds the measurement id, data type and workspace given at construction and provides them under
 * the @DeviceId, @DeviceType and @Workspace qualifiers. The presenter receives them when the
 * subcomponent builds it.
 */
package com.jalnolin.application.chart.historybarcharts;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.Workspace;

import dagger.Module;
import dagger.Provides;

/**
 * The accumulated measurement the chart shows: its id, data type (502) and workspace.
 */
@Module
public class HistoryBarChartModule {
    private final long mDasfId;
    private final int mAcc;
    private final int mWorkspace;

    public HistoryBarChartModule(long dasfId, int acc, int workspace) {
        mDasfId = dasfId;
        mAcc = acc;
        mWorkspace = workspace;
    }

    @Provides
    @DeviceId
    long provideDasfId() {
        return mDasfId;
    }

    /**
     * The qualifier keeps this int apart from the workspace int, which has the same type.
     */
    @Provides
    @DeviceType
    int providesAcc() {
        return mAcc;
    }

    @Provides
    @Workspace
    int provideWorkSpace() {
        return mWorkspace;
    }
}
