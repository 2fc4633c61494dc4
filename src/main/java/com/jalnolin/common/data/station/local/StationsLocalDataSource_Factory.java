/*
 * Builds StationsLocalDataSource for Dagger from four providers: a Logger, the per-user database
 * helper, the app-wide database helper and the UserCompanyManager. Each get() resolves all four in
 * that order and passes them straight to the constructor, producing a new data source each time.
 * create() is shorthand for the constructor.
 */
package com.jalnolin.common.data.station.local;

import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class StationsLocalDataSource_Factory implements Factory<StationsLocalDataSource> {
  private final Provider<Logger> loggerProvider;

  /**
   * Named databaseHelperProvider but typed for UserDatabaseHelper; it fills the second constructor
   * argument, distinct from the AppDatabaseHelper in the third.
   */
  private final Provider<UserDatabaseHelper> databaseHelperProvider;

  private final Provider<AppDatabaseHelper> appDatabaseHelperProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public StationsLocalDataSource_Factory(
      Provider<Logger> loggerProvider,
      Provider<UserDatabaseHelper> databaseHelperProvider,
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert appDatabaseHelperProvider != null;
    this.appDatabaseHelperProvider = appDatabaseHelperProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public StationsLocalDataSource get() {
    // Java evaluates these arguments left to right, so a failure while obtaining the Logger stops
    // the call before any database helper is requested.
    return new StationsLocalDataSource(loggerProvider.get(), databaseHelperProvider.get(), appDatabaseHelperProvider.get(), userCompanyManagerProvider.get());
  }

  public static Factory<StationsLocalDataSource> create(
      Provider<Logger> loggerProvider,
      Provider<UserDatabaseHelper> databaseHelperProvider,
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new StationsLocalDataSource_Factory(loggerProvider, databaseHelperProvider, appDatabaseHelperProvider, userCompanyManagerProvider);
  }
}
