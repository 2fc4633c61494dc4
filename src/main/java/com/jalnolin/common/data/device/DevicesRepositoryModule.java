/*
 * Binds DevicesDataSource twice in the app-wide @PerApp scope: @Local resolves to
 * DevicesLocalDataSource and @Remote to DevicesRemoteDataSource, each obtained through its own
 * injection and returned unchanged as the interface.
 */
package com.jalnolin.common.data.device;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.device.local.DevicesLocalDataSource;
import com.jalnolin.common.data.device.remote.DevicesRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class DevicesRepositoryModule {

    @Provides
    @PerApp
    @Local
    DevicesDataSource provideDevicesLocalDataSource(DevicesLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    DevicesDataSource provideDevicesRemoteDataSource(DevicesRemoteDataSource dataSource) {
        return dataSource;
    }
}
