/*
 * Dagger members injector that sets the activity's mRxBus field from a provider; injectMembers
 * rejects a null activity, while the static injectMRxBus assigns the field without that check.
 */
package com.jalnolin.application.filemanager.preview;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class FilePreviewActivity_MembersInjector implements MembersInjector<FilePreviewActivity> {
  private final Provider<RxBus> mRxBusProvider;

  public FilePreviewActivity_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<FilePreviewActivity> create(Provider<RxBus> mRxBusProvider) {
    return new FilePreviewActivity_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(FilePreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly from this package, so the field cannot be private.
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(FilePreviewActivity instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
