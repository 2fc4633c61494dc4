/*
 * Supplies the Remote month report source to Dagger. Each get() pulls a
 * MonthReportRemoteDataSource from dataSourceProvider and routes it through the module's
 * providesMonthRemoteData, which returns it unchanged. The result is null-checked before it is
 * handed out.
 */
package com.jalnolin.common.data.report;

import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonthReportRepositoryModule_ProvidesMonthRemoteDataFactory implements Factory<MonthReportRemoteDataSource> {
  private final MonthReportRepositoryModule module;

  private final Provider<MonthReportRemoteDataSource> dataSourceProvider;

  public MonthReportRepositoryModule_ProvidesMonthRemoteDataFactory(
      MonthReportRepositoryModule module,
      Provider<MonthReportRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MonthReportRemoteDataSource get() {
    // The provider is read before the module method runs, so any failure in building the remote
    // source surfaces here. A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesMonthRemoteData(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonthReportRemoteDataSource> create(
      MonthReportRepositoryModule module,
      Provider<MonthReportRemoteDataSource> dataSourceProvider) {
    return new MonthReportRepositoryModule_ProvidesMonthRemoteDataFactory(module, dataSourceProvider);
  }
}
