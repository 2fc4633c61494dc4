/*
 * Builds MonthReportRepository for Dagger from two providers, one for the remote and one for the
 * local month report source. get() resolves both on each call and constructs a new repository;
 * create() wraps the constructor.
 */
package com.jalnolin.common.data.report;

import com.jalnolin.common.data.report.local.MonthReportLocalDataSource;
import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthReportRepository_Factory implements Factory<MonthReportRepository> {
  private final Provider<MonthReportRemoteDataSource> monthReportRemoteDataSourceProvider;

  private final Provider<MonthReportLocalDataSource> monthReportLocalDataSourceProvider;

  public MonthReportRepository_Factory(
      Provider<MonthReportRemoteDataSource> monthReportRemoteDataSourceProvider,
      Provider<MonthReportLocalDataSource> monthReportLocalDataSourceProvider) {
    // The provider fields are final and set once here; the asserts check them only when assertions
    // are enabled.
    assert monthReportRemoteDataSourceProvider != null;
    this.monthReportRemoteDataSourceProvider = monthReportRemoteDataSourceProvider;
    assert monthReportLocalDataSourceProvider != null;
    this.monthReportLocalDataSourceProvider = monthReportLocalDataSourceProvider;
  }

  @Override
  public MonthReportRepository get() {
    // Remote comes first and local second, matching the repository constructor's parameter order;
    // the two types differ, so a swap would not compile.
    return new MonthReportRepository(monthReportRemoteDataSourceProvider.get(), monthReportLocalDataSourceProvider.get());
  }

  public static Factory<MonthReportRepository> create(
      Provider<MonthReportRemoteDataSource> monthReportRemoteDataSourceProvider,
      Provider<MonthReportLocalDataSource> monthReportLocalDataSourceProvider) {
    return new MonthReportRepository_Factory(monthReportRemoteDataSourceProvider, monthReportLocalDataSourceProvider);
  }
}
