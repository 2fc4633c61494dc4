/*
 * Dagger module with two bindings that hand back their argument unchanged: the local object-model
 * data source under Local and the remote one under Remote, both in the PerApp scope.
 */
package com.jalnolin.common.data.objectmodel;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class ObjectModelModule {

    @Provides
    @PerApp
    @Local
    ObjectModeLocalDataSource providesObjectModeLocal(ObjectModeLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    ObjectModeRemoteDataSource providesObjectModeRemote(ObjectModeRemoteDataSource dataSource) {
        return dataSource;
    }
}
