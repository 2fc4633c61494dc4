/*
 * Fills the four injected fields of an existing StartupActivity (logger, account manager, main
 * repository and user manager) from providers stored at construction. injectMembers sets all four
 * in that order, with one get() per field on each call. Each static inject method sets a single
 * field from a provider the caller passes in. The class writes the fields directly, so they must
 * stay visible within this package.
 */
package com.jalnolin.application;

import android.accounts.AccountManager;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<Logger> mLoggerProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  private final Provider<UserManager> mUserManagerProvider;

  public StartupActivity_MembersInjector(
      Provider<Logger> mLoggerProvider,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<UserManager> mUserManagerProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // stored and fails later, at its first get().
    assert mLoggerProvider != null;
    this.mLoggerProvider = mLoggerProvider;
    assert mAccountManagerProvider != null;
    this.mAccountManagerProvider = mAccountManagerProvider;
    assert mMainRepositoryProvider != null;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<Logger> mLoggerProvider,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<UserManager> mUserManagerProvider) {
    return new StartupActivity_MembersInjector(
        mLoggerProvider, mAccountManagerProvider, mMainRepositoryProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // A null activity is rejected before any provider is asked, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLogger = mLoggerProvider.get();
    instance.mAccountManager = mAccountManagerProvider.get();
    instance.mMainRepository = mMainRepositoryProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the activity for null; a null
   * instance throws at the field write.
   */
  public static void injectMLogger(StartupActivity instance, Provider<Logger> mLoggerProvider) {
    instance.mLogger = mLoggerProvider.get();
  }

  public static void injectMAccountManager(
      StartupActivity instance, Provider<AccountManager> mAccountManagerProvider) {
    instance.mAccountManager = mAccountManagerProvider.get();
  }

  public static void injectMMainRepository(
      StartupActivity instance, Provider<MainRepository> mMainRepositoryProvider) {
    instance.mMainRepository = mMainRepositoryProvider.get();
  }

  public static void injectMUserManager(
      StartupActivity instance, Provider<UserManager> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }
}
