/*
 * Fills PhotoGridView's qiniuService field by calling get() on a Provider at each injection. This
 * is done either through injectMembers on an instance built by create, which rejects a null view
 * with NullPointerException, or through the static injectQiniuService, which takes the provider
 * directly.
 */
package com.jalnolin.common.widget;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoGridView_MembersInjector
    implements MembersInjector<PhotoGridView> {
  private final Provider<QiniuService> qiniuServiceProvider;

  public PhotoGridView_MembersInjector(Provider<QiniuService> qiniuServiceProvider) {
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
  }

  public static MembersInjector<PhotoGridView> create(Provider<QiniuService> qiniuServiceProvider) {
    return new PhotoGridView_MembersInjector(qiniuServiceProvider);
  }

  @Override
  public void injectMembers(PhotoGridView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.qiniuService = qiniuServiceProvider.get();
  }

  public static void injectQiniuService(
      PhotoGridView instance, Provider<QiniuService> qiniuServiceProvider) {
    instance.qiniuService = qiniuServiceProvider.get();
  }
}
