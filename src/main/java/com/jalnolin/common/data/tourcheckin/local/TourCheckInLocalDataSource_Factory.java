/*
 * Dagger factory for TourCheckInLocalDataSource: each get constructs a new instance, passing the
 * current AppDatabaseHelper and Logger from their providers; create is the static form of the
 * constructor.
 */
package com.jalnolin.common.data.tourcheckin.local;

import com.jalnolin.common.db.AppDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class TourCheckInLocalDataSource_Factory implements Factory<TourCheckInLocalDataSource> {
  private final Provider<AppDatabaseHelper> appDatabaseHelperProvider;

  private final Provider<Logger> loggerProvider;

  public TourCheckInLocalDataSource_Factory(
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<Logger> loggerProvider) {
    // Checked only with assertions enabled; otherwise a null provider throws NullPointerException
    // on get.
    assert appDatabaseHelperProvider != null;
    this.appDatabaseHelperProvider = appDatabaseHelperProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TourCheckInLocalDataSource get() {
    return new TourCheckInLocalDataSource(appDatabaseHelperProvider.get(), loggerProvider.get());
  }

  public static Factory<TourCheckInLocalDataSource> create(
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<Logger> loggerProvider) {
    return new TourCheckInLocalDataSource_Factory(appDatabaseHelperProvider, loggerProvider);
  }
}
