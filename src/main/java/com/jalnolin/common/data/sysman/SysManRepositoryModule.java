/*
 * Dagger module that returns the injected SysManRemoteDataSource unchanged as the Remote-qualified
 * binding, scoped PerApp, so qualified injections within that scope share one instance.
 */
package com.jalnolin.common.data.sysman;

import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.sysman.remote.SysManRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class SysManRepositoryModule {

    @Provides
    @PerApp
    @Remote
    SysManRemoteDataSource provideSysManRemoteDataSource(SysManRemoteDataSource dataSource) {
        return dataSource;
    }
}
