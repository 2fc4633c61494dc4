/*
 * Dagger factory for InspectionLocalDataSource, constructed from the user's database helper, the
 * UserCompanyManager and a log4j Logger, in that order. InspectionModule's
 * providesInspectionLocalDataSource takes an unqualified InspectionLocalDataSource, and this
 * factory builds instances of that type.
 */
package com.jalnolin.common.data.inspection.local;

import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class InspectionLocalDataSource_Factory implements Factory<InspectionLocalDataSource> {
  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Logger> loggerProvider;

  public InspectionLocalDataSource_Factory(
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Logger> loggerProvider) {
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InspectionLocalDataSource get() {
    // No database work happens here: the constructor only stores the helper, and the table is
    // created by the data source's dao() on each access.
    return new InspectionLocalDataSource(userDatabaseHelperProvider.get(), userCompanyManagerProvider.get(), loggerProvider.get());
  }

  public static Factory<InspectionLocalDataSource> create(
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Logger> loggerProvider) {
    return new InspectionLocalDataSource_Factory(userDatabaseHelperProvider, userCompanyManagerProvider, loggerProvider);
  }
}
