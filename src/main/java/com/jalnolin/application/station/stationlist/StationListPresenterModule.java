/*
 * Dagger module passing the view given at construction to whatever needs StationListContract.View,
 * such as StationListPresenter.
 */
package com.jalnolin.application.station.stationlist;

import dagger.Module;
import dagger.Provides;

@Module
public class StationListPresenterModule {

    private final StationListContract.View mView;

    public StationListPresenterModule(StationListContract.View view) {
        mView = view;
    }

    @Provides
    StationListContract.View provideStationListContractView() {
        return mView;
    }
}
