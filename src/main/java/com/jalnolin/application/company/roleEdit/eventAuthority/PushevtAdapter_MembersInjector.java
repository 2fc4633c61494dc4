/*
 * Fills the RxBus field of a PushevtAdapter from a provider. injectMembers throws
 * NullPointerException for a null adapter and reads the provider on each call. The static
 * injectMRxBus does the same assignment without that check.
 */
package com.jalnolin.application.company.roleEdit.eventAuthority;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class PushevtAdapter_MembersInjector implements MembersInjector<PushevtAdapter> {
  private final Provider<RxBus> mRxBusProvider;

  public PushevtAdapter_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<PushevtAdapter> create(Provider<RxBus> mRxBusProvider) {
    return new PushevtAdapter_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(PushevtAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter's post needs this bus, so injection has to come before any click on a row.
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(PushevtAdapter instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
