/*
 * Binds the defect data source interface twice in the app-wide @PerApp scope: @Local resolves to
 * DefectLocalDataSource and @Remote to DefectRemoteDataSource, each obtained through its own
 * injected constructor and returned unchanged.
 */
package com.jalnolin.common.data.defect;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.defect.local.DefectLocalDataSource;
import com.jalnolin.common.data.defect.remote.DefectRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class DefectRepositoryModule {

    @Provides
    @PerApp
    @Local
    DefectDataSource defectrepositoryLocalDataSource(DefectLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    DefectDataSource defectrepositoryRemoteDataSource(DefectRemoteDataSource dataSource) {
        return dataSource;
    }
}
