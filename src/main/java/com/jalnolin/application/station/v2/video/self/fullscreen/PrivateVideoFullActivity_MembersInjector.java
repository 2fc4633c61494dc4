/*
 * Fills the injected fields of PrivateVideoFullActivity from providers: the user manager through
 * the base activity's injector, then mApiUri and videoResponse. The constructor asserts that each
 * provider is non-null. injectMembers rejects a null instance with NullPointerException and calls
 * get() on each provider at every injection, so each instance receives whatever the providers
 * return at that moment.
 */
package com.jalnolin.application.station.v2.video.self.fullscreen;

import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateVideoFullActivity_MembersInjector
    implements MembersInjector<PrivateVideoFullActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<VideoResponse> videoResponseProvider;

  public PrivateVideoFullActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<VideoResponse> videoResponseProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert videoResponseProvider != null;
    this.videoResponseProvider = videoResponseProvider;
  }

  public static MembersInjector<PrivateVideoFullActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<VideoResponse> videoResponseProvider) {
    return new PrivateVideoFullActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, videoResponseProvider);
  }

  @Override
  public void injectMembers(PrivateVideoFullActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // Assigned directly, so mApiUri must be visible from this package.
    instance.mApiUri = mApiUriProvider.get();
    instance.videoResponse = videoResponseProvider.get();
  }

  /**
   * Sets only videoResponse and leaves the user manager and mApiUri untouched.
   */
  public static void injectVideoResponse(
      PrivateVideoFullActivity instance, Provider<VideoResponse> videoResponseProvider) {
    instance.videoResponse = videoResponseProvider.get();
  }
}
