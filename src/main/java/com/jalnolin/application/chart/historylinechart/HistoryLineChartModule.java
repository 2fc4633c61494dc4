/*
 * Holds the measurement id, data type and workspace passed in at construction and exposes each
 * under its qualifier (DeviceId, DeviceType, Workspace), so the chart presenter receives them by
 * injection.
 */
package com.jalnolin.application.chart.historylinechart;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.Workspace;

import dagger.Module;
import dagger.Provides;

/**
 * The measurement the chart shows: its id, data type (500 analog) and workspace.
 */
@Module
public class HistoryLineChartModule {
    private final long mId;
    private final int mDasType;
    private final int mWorkspace;

    /**
     * The three values are fixed for the module's lifetime, so showing another measurement needs a
     * new module and subcomponent.
     */
    public HistoryLineChartModule(long id, int dasType, int workspace) {
        mId = id;
        mDasType = dasType;
        mWorkspace = workspace;
    }

    @Provides
    @DeviceId
    long provideID() {
        return mId;
    }

    @Provides
    @DeviceType
    int provideDasType() {
        return mDasType;
    }

    @Provides
    @Workspace
    int provideWorkSpace() {
        return mWorkspace;
    }
}
