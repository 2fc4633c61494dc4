/*
 * A Dagger members injector for CommToolbar. It keeps five providers: main repository, user id,
 * company manager, stations repository and bus. injectMembers writes each provider's value into
 * the toolbar field of the same role. A component obtains it through create and calls
 * injectMembers once per toolbar.
 */
package com.jalnolin.common.widget;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class CommToolbar_MembersInjector implements MembersInjector<CommToolbar> {
  private final Provider<MainRepository> mMainRepositoryProvider;

  private final Provider<Long> mUserIdProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<StationsRepository> mStationsRepositoryProvider;

  private final Provider<RxBus> mRxBusProvider;

  public CommToolbar_MembersInjector(
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<Long> mUserIdProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<RxBus> mRxBusProvider) {
    // Each assert checks its provider only when assertions are enabled. Otherwise a null provider
    // first fails at its get() during injection.
    assert mMainRepositoryProvider != null;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<CommToolbar> create(
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<Long> mUserIdProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<RxBus> mRxBusProvider) {
    return new CommToolbar_MembersInjector(
        mMainRepositoryProvider,
        mUserIdProvider,
        mUserCompanyManagerProvider,
        mStationsRepositoryProvider,
        mRxBusProvider);
  }

  @Override
  public void injectMembers(CommToolbar instance) {
    // A null instance fails with a message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, with one get() per provider per injection. If a get() throws,
    // the fields before it are already set and those after keep their old values.
    instance.mUserId = mUserIdProvider.get();
    instance.mMainRepository = mMainRepositoryProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.mStationsRepository = mStationsRepositoryProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }
}
