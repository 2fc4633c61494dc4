package com.jalnolin.application.station.addeditstation;

import com.jalnolin.common.dagger.qualifiers.StationId;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the add/edit station presenter the station being edited (-1 when a new one is added) and its view.
 */
@Module
public class AddEditStationPresenterModule {

    private final long mStationId;
    private final AddEditStationContract.View mView;

    public AddEditStationPresenterModule(long stationId, AddEditStationContract.View view) {
        mStationId = stationId;
        mView = view;
    }

    @StationId
    @Provides
    long provideStationId() {
        return mStationId;
    }

    @Provides
    AddEditStationContract.View provideAddEditStationContractView() {
        return mView;
    }
}
