/*
 * Dagger module that binds the month report data sources under the Local and Remote qualifiers,
 * held once per app scope. Each provider method hands back, unchanged, the instance Dagger
 * injected into it.
 */
package com.jalnolin.common.data.report;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.report.local.MonthReportLocalDataSource;
import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class MonthReportRepositoryModule {

    @Provides
    @PerApp
    @Local
    MonthReportLocalDataSource providesMonthLocalData(MonthReportLocalDataSource dataSource) {
        // Only the qualifier and scope are added; the object itself is the injected one.
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    MonthReportRemoteDataSource providesMonthRemoteData(MonthReportRemoteDataSource dataSource) {
        return dataSource;
    }
}
