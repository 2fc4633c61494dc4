/*
 * Binds the two concrete role sources to AuthDataSource under the @Local and @Remote qualifiers,
 * each in the @PerApp scope, so AuthRepository can ask for the interface and receive the matching
 * implementation.
 */
package com.jalnolin.common.data.auth;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.auth.local.AuthLocalDataSource;
import com.jalnolin.common.data.auth.remote.AuthRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthRepositoryModule {

    @Provides
    @PerApp
    @Local
    AuthDataSource provideDevicesLocalDataSource(AuthLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    AuthDataSource provideDevicesRemoteDataSource(AuthRemoteDataSource dataSource) {
        return dataSource;
    }
}
