/*
 * Publishes the two trouble data sources under the @Local and @Remote qualifiers with app-wide
 * scope; each method receives the instance Dagger builds through its @Inject constructor and
 * returns it unchanged.
 */
package com.jalnolin.common.data.trouble;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class TroubleRepositoryModule {

    @Provides
    @PerApp
    @Local
    TroubleLocalDataSource providesTroubleLocalDataSource(TroubleLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    TroubleRemoteDataSource providsTroubleRemoteDataSource(TroubleRemoteDataSource dataSource) {
        return dataSource;
    }
}
