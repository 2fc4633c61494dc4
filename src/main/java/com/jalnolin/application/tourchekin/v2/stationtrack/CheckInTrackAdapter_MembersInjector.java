/*
 * Fills the QiniuService field of a CheckInTrackAdapter from a provider; injectMembers checks the
 * adapter for null first, while the static helper sets the field with no check.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInTrackAdapter_MembersInjector implements MembersInjector<CheckInTrackAdapter> {
  private final Provider<QiniuService> mQiniuServiceProvider;

  public CheckInTrackAdapter_MembersInjector(Provider<QiniuService> mQiniuServiceProvider) {
    assert mQiniuServiceProvider != null;
    this.mQiniuServiceProvider = mQiniuServiceProvider;
  }

  public static MembersInjector<CheckInTrackAdapter> create(Provider<QiniuService> mQiniuServiceProvider) {
    return new CheckInTrackAdapter_MembersInjector(mQiniuServiceProvider);
  }

  @Override
  public void injectMembers(CheckInTrackAdapter instance) {
    // A null adapter fails at once with a NullPointerException carrying a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mQiniuService = mQiniuServiceProvider.get();
  }

  /**
   * Sets only the field, for callers that hold the adapter and a provider directly.
   */
  public static void injectMQiniuService(
      CheckInTrackAdapter instance, Provider<QiniuService> mQiniuServiceProvider) {
    instance.mQiniuService = mQiniuServiceProvider.get();
  }
}
