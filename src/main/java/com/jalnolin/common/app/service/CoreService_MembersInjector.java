/*
 * Fills the RxBus, UserManager and SharedPreferences fields of a CoreService from three providers;
 * the constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs.
 */
package com.jalnolin.common.app.service;

import android.content.SharedPreferences;

import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class CoreService_MembersInjector implements MembersInjector<CoreService> {
  private final Provider<RxBus> mRxBusProvider;
  private final Provider<UserManager> mUserManagerProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public CoreService_MembersInjector(
      Provider<RxBus> mRxBusProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // Each assert guards only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException inside injectMembers.
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<CoreService> create(
      Provider<RxBus> mRxBusProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    return new CoreService_MembersInjector(mRxBusProvider, mUserManagerProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CoreService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on all three providers, preferences first, then bus, then user
    // manager; whether instances are shared depends on the bindings behind them.
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
    instance.mRxBus = mRxBusProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
  }
}
