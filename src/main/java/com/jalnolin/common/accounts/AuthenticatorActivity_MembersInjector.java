/*
 * Assigns the three fields of an AuthenticatorActivity directly, which is possible because they
 * are package-private and in the same package.
 */
package com.jalnolin.common.accounts;

import android.accounts.AccountManager;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mUserDataStore, mMainRepository and mAccountManager on an AuthenticatorActivity. Each
 * injectMembers call asks the three providers again.
 */
public final class AuthenticatorActivity_MembersInjector
    implements MembersInjector<AuthenticatorActivity> {
  private final Provider<UserDataStore> mUserDataStoreProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  public AuthenticatorActivity_MembersInjector(
      Provider<UserDataStore> mUserDataStoreProvider,
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    // Java asserts, checked only when assertions are enabled. A null provider otherwise fails at
    // the first injectMembers call.
    assert mUserDataStoreProvider != null;
    this.mUserDataStoreProvider = mUserDataStoreProvider;
    assert mMainRepositoryProvider != null;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
    assert mAccountManagerProvider != null;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  public static MembersInjector<AuthenticatorActivity> create(
      Provider<UserDataStore> mUserDataStoreProvider,
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    return new AuthenticatorActivity_MembersInjector(
        mUserDataStoreProvider, mMainRepositoryProvider, mAccountManagerProvider);
  }

  @Override
  public void injectMembers(AuthenticatorActivity instance) {
    // A null activity fails before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. A provider that throws leaves the later fields unset.
    instance.mUserDataStore = mUserDataStoreProvider.get();
    instance.mMainRepository = mMainRepositoryProvider.get();
    instance.mAccountManager = mAccountManagerProvider.get();
  }
}
