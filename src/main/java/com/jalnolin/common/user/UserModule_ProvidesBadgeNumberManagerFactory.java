/*
 * Builds a BadgeNumberManager through UserModule from a Logger and a UserDatabaseHelper, each
 * taken from its own Provider. Nothing is cached here: every get() pulls both dependencies from
 * their providers again and calls the module again. Whether callers share one manager therefore
 * depends on the providers and the module, not on this class.
 */
package com.jalnolin.common.user;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.db.UserDatabaseHelper;
import org.apache.log4j.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesBadgeNumberManagerFactory implements Factory<BadgeNumberManager> {
  private final UserModule module;
  private final Provider<Logger> loggerProvider;
  private final Provider<UserDatabaseHelper> databaseHelperProvider;

  /**
   * The providers are stored rather than their values, so the logger and database helper are
   * resolved only when get() runs; the asserts check for null only when assertions are enabled.
   */
  public UserModule_ProvidesBadgeNumberManagerFactory(UserModule module, Provider<Logger> loggerProvider, Provider<UserDatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public BadgeNumberManager get() {
    // The logger is fetched before the database helper, and a null manager from the module fails
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesBadgeNumberManager(loggerProvider.get(), databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeNumberManager> create(UserModule module, Provider<Logger> loggerProvider, Provider<UserDatabaseHelper> databaseHelperProvider) {
    return new UserModule_ProvidesBadgeNumberManagerFactory(module, loggerProvider, databaseHelperProvider);
  }
}
