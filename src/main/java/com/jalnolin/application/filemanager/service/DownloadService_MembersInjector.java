/*
 * Dagger members injector that fills DownloadService.mRxBus from its provider;
 * DownloadService.onCreate reaches it through the app component before the bus is first used.
 */
package com.jalnolin.application.filemanager.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<RxBus> mRxBusProvider;

  public DownloadService_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<DownloadService> create(Provider<RxBus> mRxBusProvider) {
    return new DownloadService_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // Injecting into null fails fast with an explicit message; the static injectMRxBus has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(DownloadService instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
