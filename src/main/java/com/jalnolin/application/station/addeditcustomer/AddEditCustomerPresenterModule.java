package com.jalnolin.application.station.addeditcustomer;

import com.jalnolin.common.dagger.qualifiers.StationId;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the add customer presenter its view and the station the customer is added to.
 */
@Module
public class AddEditCustomerPresenterModule {

    private final AddEditCustomerContract.View mView;
    private final long mStationId;

    public AddEditCustomerPresenterModule(AddEditCustomerContract.View view, long stationId) {
        mView = view;
        mStationId = stationId;
    }

    @Provides
    AddEditCustomerContract.View provideAddEditCustomerContractView() {
        return mView;
    }

    @StationId
    @Provides
    long provideStationId() {
        return mStationId;
    }
}
