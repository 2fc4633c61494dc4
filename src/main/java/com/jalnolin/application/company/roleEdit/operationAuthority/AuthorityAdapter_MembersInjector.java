/*
 * Fills the RxBus field of an AuthorityAdapter from a provider. injectMembers throws
 * NullPointerException for a null adapter and reads the provider again on each call. The static
 * injectMRxBus makes the same assignment without the null check.
 */
package com.jalnolin.application.company.roleEdit.operationAuthority;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class AuthorityAdapter_MembersInjector implements MembersInjector<AuthorityAdapter> {
  private final Provider<RxBus> mRxBusProvider;

  public AuthorityAdapter_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<AuthorityAdapter> create(Provider<RxBus> mRxBusProvider) {
    return new AuthorityAdapter_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(AuthorityAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter's post override sends its event on this bus, so this must run before any click.
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(AuthorityAdapter instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
