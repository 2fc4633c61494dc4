/*
 * Dagger members injector for StationVideoManagerActivity. It holds one provider per injected
 * field. injectMembers fills the base activity's user manager first, then mApiUri, then
 * videoResponse. Each call asks the providers again, so whether instances are shared depends on
 * how those providers are scoped. The static injectVideoResponse sets only videoResponse.
 */
package com.jalnolin.application.station.v2.video.manager;

import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationVideoManagerActivity_MembersInjector implements MembersInjector<StationVideoManagerActivity> {
  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the String written into the inherited mApiUri field.
   */
  private final Provider<String> mApiUriProvider;

  private final Provider<VideoResponse> videoResponseProvider;

  public StationVideoManagerActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<VideoResponse> videoResponseProvider) {
    // These asserts run only when assertions are enabled; with them off, null providers are stored
    // as is.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert videoResponseProvider != null;
    this.videoResponseProvider = videoResponseProvider;
  }

  public static MembersInjector<StationVideoManagerActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<VideoResponse> videoResponseProvider) {
    return new StationVideoManagerActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, videoResponseProvider);
  }

  @Override
  public void injectMembers(StationVideoManagerActivity instance) {
    // This explicit check throws even when assertions are off, with a message that names the
    // cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates the userManager field to BaseUserActivity's own injector before setting this
    // class's fields.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.videoResponse = videoResponseProvider.get();
  }

  public static void injectVideoResponse(
      StationVideoManagerActivity instance, Provider<VideoResponse> videoResponseProvider) {
    instance.videoResponse = videoResponseProvider.get();
  }
}
