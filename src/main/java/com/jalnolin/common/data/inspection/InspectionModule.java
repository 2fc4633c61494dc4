/*
 * Dagger module binding the two inspection data sources under @Local and @Remote in @PerUser
 * scope. Each method returns the unqualified, constructor-injected instance it receives; the
 * qualifier makes the result a distinct key, so no cycle arises.
 */
package com.jalnolin.common.data.inspection;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource;
import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class InspectionModule {

    @Provides
    @PerUser
    @Local
    InspectionLocalDataSource providesInspectionLocalDataSource(InspectionLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerUser
    @Remote
    InspectionRemoteDataSource providesInspetionRemoteDataSource(InspectionRemoteDataSource dataSource) {
        return dataSource;
    }
}
