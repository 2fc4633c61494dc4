/*
 * Sets the QiniuService field of a CheckInDetailsItem from a provider. A new instance is fetched
 * from the provider each time injectMembers runs.
 */
package com.jalnolin.common.widget.checkindetailsitem;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInDetailsItem_MembersInjector implements MembersInjector<CheckInDetailsItem> {
  private final Provider<QiniuService> mQiniuServiceProvider;

  public CheckInDetailsItem_MembersInjector(Provider<QiniuService> mQiniuServiceProvider) {
    // Only enforced when assertions are on. Otherwise a null provider fails later, at get().
    assert mQiniuServiceProvider != null;
    this.mQiniuServiceProvider = mQiniuServiceProvider;
  }

  public static MembersInjector<CheckInDetailsItem> create(
      Provider<QiniuService> mQiniuServiceProvider) {
    return new CheckInDetailsItem_MembersInjector(mQiniuServiceProvider);
  }

  @Override
  public void injectMembers(CheckInDetailsItem instance) {
    // A null target is rejected up front with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mQiniuService = mQiniuServiceProvider.get();
  }
}
