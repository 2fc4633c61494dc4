/*
 * Binds the WorkOrderDataSource interface twice with app-wide scope: @Local to the injected
 * WorkOrderLocalDataSource and @Remote to the injected WorkOrderRemoteDataSource. Each is returned
 * unchanged, so only the qualifier tells the two bindings apart.
 */
package com.jalnolin.common.data.workorder;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.workorder.local.WorkOrderLocalDataSource;
import com.jalnolin.common.data.workorder.remote.WorkOrderRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkOrderRepositoryModule {

    @Provides
    @PerApp
    @Local
    WorkOrderDataSource workOrderRepositoryLocalDataSource(WorkOrderLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    WorkOrderDataSource workOrderRepositoryRemoteDataSource(WorkOrderRemoteDataSource dataSource) {
        return dataSource;
    }
}
