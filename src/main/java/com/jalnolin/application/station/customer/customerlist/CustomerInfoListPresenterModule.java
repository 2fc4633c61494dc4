/*
 * Dagger module that holds the customer list's view and station id, both fixed when the module is
 * built, and hands them to the graph; the id is bound under the StationId qualifier so a plain
 * long elsewhere cannot be mistaken for it.
 */
package com.jalnolin.application.station.customer.customerlist;

import com.jalnolin.common.dagger.qualifiers.StationId;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerInfoListPresenterModule {

    private final CustomerInfoListContract.View mView;
    private final long mStationId;

    public CustomerInfoListPresenterModule(CustomerInfoListContract.View view, long stationId) {
        mView = view;
        mStationId = stationId;
    }

    @Provides
    CustomerInfoListContract.View customerInfoListContract() {
        return mView;
    }

    /**
     * The qualifier must match the one on the consumer's parameter, or Dagger will not pair this
     * long with it.
     */
    @StationId
    @Provides
    long provideStationId() {
        return mStationId;
    }
}
