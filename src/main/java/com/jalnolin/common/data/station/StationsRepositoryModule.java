/*
 * Dagger module exposing the local and remote station sources as StationsDataSource under the
 * Local and Remote qualifiers, held once per user scope rather than per app.
 */
package com.jalnolin.common.data.station;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.station.local.StationsLocalDataSource;
import com.jalnolin.common.data.station.remote.StationsRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class StationsRepositoryModule {

    @Provides
    @PerUser
    @Local
    StationsDataSource provideLocalStationsDataSource(StationsLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerUser
    @Remote
    StationsDataSource provideRemoteStationsDataSource(StationsRemoteDataSource dataSource) {
        // Returns the injected concrete source unchanged; only its declared type and qualifier
        // change.
        return dataSource;
    }
}
