/*
 * Dagger module binding the tour check-in data sources at PerApp scope: the local one under Local
 * and the remote one under Remote. Each provide method returns its injected argument unchanged, so
 * the qualifier only labels the instance the Inject constructor builds.
 */
package com.jalnolin.common.data.tourcheckin;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.tourcheckin.local.TourCheckInLocalDataSource;
import com.jalnolin.common.data.tourcheckin.remote.TourCheckInRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class TourCheckInRepositoryModule {

    @Provides
    @PerApp
    @Local
    TourCheckInLocalDataSource provideTourCheckInLocalDataSource(TourCheckInLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    TourCheckInRemoteDataSource provideTourCheckInRemoteDataSource(TourCheckInRemoteDataSource dataSource) {
        return dataSource;
    }
}
