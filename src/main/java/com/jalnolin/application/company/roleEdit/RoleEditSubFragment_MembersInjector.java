/*
 * Fills the RxBus field of a RoleEditSubFragment from a provider. injectMembers throws
 * NullPointerException for a null fragment and reads the provider anew on every call. The static
 * injectMRxBus performs the same assignment without the null check.
 */
package com.jalnolin.application.company.roleEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class RoleEditSubFragment_MembersInjector implements MembersInjector<RoleEditSubFragment> {
  private final Provider<RxBus> mRxBusProvider;

  public RoleEditSubFragment_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<RoleEditSubFragment> create(Provider<RxBus> mRxBusProvider) {
    return new RoleEditSubFragment_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(RoleEditSubFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct assignment compiles only while the fragment's mRxBus field is not private.
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(RoleEditSubFragment instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
