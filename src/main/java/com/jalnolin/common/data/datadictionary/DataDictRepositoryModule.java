/*
 * Binds the two concrete dictionary sources to DataDictDataSource under the @Local and @Remote
 * qualifiers, each in the @PerApp scope, so DataDictRepository can inject both through the
 * interface.
 */
package com.jalnolin.common.data.datadictionary;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.datadictionary.local.DataDictLocalDataSource;
import com.jalnolin.common.data.datadictionary.remote.DataDictRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class DataDictRepositoryModule {

    @Provides
    @PerApp
    @Local
    DataDictDataSource provideDataDictLocalDataSource(DataDictLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    DataDictDataSource provideDataDictRemoteDataSource(DataDictRemoteDataSource dataSource) {
        return dataSource;
    }
}
