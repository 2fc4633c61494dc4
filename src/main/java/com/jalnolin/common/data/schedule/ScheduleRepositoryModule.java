/*
 * Dagger module binding the two ScheduleDataSource implementations under the Local and Remote
 * qualifiers, each held once per app scope.
 */
package com.jalnolin.common.data.schedule;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.schedule.local.ScheduleLocalDataSource;
import com.jalnolin.common.data.schedule.remote.ScheduleRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleRepositoryModule {

    @Provides
    @PerApp
    @Local
    ScheduleDataSource provideScheduleLocalDataSource() {
        // Built directly with new rather than injected, since the local source takes no
        // constructor arguments.
        return new ScheduleLocalDataSource();
    }

    @Provides
    @PerApp
    @Remote
    ScheduleDataSource provideScheduleRemoteDataSource(ScheduleRemoteDataSource dataSource) {
        return dataSource;
    }
}
