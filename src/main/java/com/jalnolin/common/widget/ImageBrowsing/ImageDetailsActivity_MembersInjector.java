/*
 * Sets the QiniuService field of an ImageDetailsActivity from a provider. A new instance is
 * fetched from the provider on each call to injectMembers. The static injectQiniuService does the
 * same for a given provider without creating an injector.
 */
package com.jalnolin.common.widget.ImageBrowsing;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageDetailsActivity_MembersInjector
    implements MembersInjector<ImageDetailsActivity> {
  private final Provider<QiniuService> qiniuServiceProvider;

  public ImageDetailsActivity_MembersInjector(Provider<QiniuService> qiniuServiceProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
  }

  public static MembersInjector<ImageDetailsActivity> create(Provider<QiniuService> qiniuServiceProvider) {
    return new ImageDetailsActivity_MembersInjector(qiniuServiceProvider);
  }

  @Override
  public void injectMembers(ImageDetailsActivity instance) {
    // A null target fails at once with a clear message, rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.qiniuService = qiniuServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check on instance.
   */
  public static void injectQiniuService(
      ImageDetailsActivity instance, Provider<QiniuService> qiniuServiceProvider) {
    instance.qiniuService = qiniuServiceProvider.get();
  }
}
