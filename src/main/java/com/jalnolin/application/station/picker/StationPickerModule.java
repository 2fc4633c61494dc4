package com.jalnolin.application.station.picker;

import dagger.Module;
import dagger.Provides;

/**
 * Module of StationPickerComponent: the company whose stations are offered and the ids checked already.
 */
@Module
public class StationPickerModule {

    private final long mCompanyId;
    private final long[] mCheckedStations;

    public StationPickerModule(long companyId, long[] checkedStations) {
        mCompanyId = companyId;
        mCheckedStations = checkedStations == null ? new long[0] : checkedStations;
    }

    @Provides
    long provideCompanyId() {
        return mCompanyId;
    }

    @Provides
    long[] provideCheckedStations() {
        return mCheckedStations;
    }
}
