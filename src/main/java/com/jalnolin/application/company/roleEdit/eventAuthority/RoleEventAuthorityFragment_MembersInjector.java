/*
 * Fills the RxBus field of a RoleEventAuthorityFragment from a provider. injectMembers throws
 * NullPointerException when given a null fragment and reads the provider each time. The static
 * injectMRxBus assigns the same field with no null check.
 */
package com.jalnolin.application.company.roleEdit.eventAuthority;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class RoleEventAuthorityFragment_MembersInjector implements MembersInjector<RoleEventAuthorityFragment> {
  private final Provider<RxBus> mRxBusProvider;

  public RoleEventAuthorityFragment_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<RoleEventAuthorityFragment> create(Provider<RxBus> mRxBusProvider) {
    return new RoleEventAuthorityFragment_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(RoleEventAuthorityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs inside onViewCreated, when the fragment calls component.inject(this).
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(RoleEventAuthorityFragment instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
