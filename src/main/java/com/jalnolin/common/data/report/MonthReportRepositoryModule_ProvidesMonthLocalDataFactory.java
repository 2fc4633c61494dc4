/*
 * Feeds MonthReportLocalDataSource to Dagger through the module's providesMonthLocalData. get()
 * first resolves the data source from dataSourceProvider, then passes it to the module, and
 * finally checks the result for null before returning it.
 */
package com.jalnolin.common.data.report;

import com.jalnolin.common.data.report.local.MonthReportLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonthReportRepositoryModule_ProvidesMonthLocalDataFactory implements Factory<MonthReportLocalDataSource> {
  private final MonthReportRepositoryModule module;

  private final Provider<MonthReportLocalDataSource> dataSourceProvider;

  public MonthReportRepositoryModule_ProvidesMonthLocalDataFactory(
      MonthReportRepositoryModule module,
      Provider<MonthReportLocalDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MonthReportLocalDataSource get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null never reaches the object graph.
    return Preconditions.checkNotNull(
        module.providesMonthLocalData(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonthReportLocalDataSource> create(
      MonthReportRepositoryModule module,
      Provider<MonthReportLocalDataSource> dataSourceProvider) {
    return new MonthReportRepositoryModule_ProvidesMonthLocalDataFactory(module, dataSourceProvider);
  }
}
