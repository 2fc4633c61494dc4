/*
 * Both injectMembers and the static injectMResUrl read the provider once per call and store the
 * result in mResUrl. Only injectMembers rejects a null activity, with a NullPointerException.
 */
package com.jalnolin.application.settings.about;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills WebViewActivity's injected field mResUrl.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<String> mResUrlProvider;

  public WebViewActivity_MembersInjector(Provider<String> mResUrlProvider) {
    // A plain assert, so it guards only when assertions are enabled at runtime.
    assert mResUrlProvider != null;
    this.mResUrlProvider = mResUrlProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<String> mResUrlProvider) {
    return new WebViewActivity_MembersInjector(mResUrlProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's value is stored without a null check.
    instance.mResUrl = mResUrlProvider.get();
  }

  public static void injectMResUrl(WebViewActivity instance, Provider<String> mResUrlProvider) {
    instance.mResUrl = mResUrlProvider.get();
  }
}
