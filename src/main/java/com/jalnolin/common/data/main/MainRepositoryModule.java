/*
 * Dagger module that binds MainDataSource, under the Remote qualifier and the PerApp scope, to the
 * injected MainRemoteDataSource, which is returned unchanged.
 */
package com.jalnolin.common.data.main;

import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class MainRepositoryModule {

    @Provides
    @PerApp
    @Remote
    MainDataSource provideMainRemoteDataSource(MainRemoteDataSource dataSource) {
        return dataSource;
    }
}
