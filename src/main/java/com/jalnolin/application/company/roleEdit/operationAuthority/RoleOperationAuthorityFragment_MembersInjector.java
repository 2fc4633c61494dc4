/*
 * Fills the RxBus field of a RoleOperationAuthorityFragment from a provider. injectMembers throws
 * NullPointerException for a null fragment and reads the provider anew on each call. The static
 * injectMRxBus sets the same field without checking for null.
 */
package com.jalnolin.application.company.roleEdit.operationAuthority;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class RoleOperationAuthorityFragment_MembersInjector implements MembersInjector<RoleOperationAuthorityFragment> {
  private final Provider<RxBus> mRxBusProvider;

  public RoleOperationAuthorityFragment_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<RoleOperationAuthorityFragment> create(Provider<RxBus> mRxBusProvider) {
    return new RoleOperationAuthorityFragment_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(RoleOperationAuthorityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs inside onViewCreated, when the fragment calls component.inject(this) on its child
    // scope.
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(RoleOperationAuthorityFragment instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
