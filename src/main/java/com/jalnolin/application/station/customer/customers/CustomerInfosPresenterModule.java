/*
 * Dagger module fixed at build time with the customer screen's view and station id; it provides
 * the view as the contract type and the id under the StationId qualifier that the presenter's
 * constructor asks for.
 */
package com.jalnolin.application.station.customer.customers;

import com.jalnolin.common.dagger.qualifiers.StationId;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerInfosPresenterModule {

    private final CustomerInfosContract.View mView;
    private final long mStationId;

    public CustomerInfosPresenterModule(CustomerInfosContract.View view, long stationId) {
        mView = view;
        mStationId = stationId;
    }

    @Provides
    CustomerInfosContract.View provideCustomerInfotView() {
        return mView;
    }

    @StationId
    @Provides
    long provideStationId() {
        return mStationId;
    }
}
