package com.jalnolin.application.station.v2.basic.alarm;

import com.jalnolin.common.dagger.qualifiers.StationId;

import dagger.Module;
import dagger.Provides;

/**
 * Module of AlarmComponent: the station whose alarms are listed.
 */
@Module
public class AlarmModule {

    private final long mStationId;

    public AlarmModule(long stationId) {
        mStationId = stationId;
    }

    @StationId
    @Provides
    long provideStationId() {
        return mStationId;
    }
}
