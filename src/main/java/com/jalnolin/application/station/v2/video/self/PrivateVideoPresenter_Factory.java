/*
 * Builds a new PrivateVideoPresenter on each get(), taking the VideoResponse and station id from
 * their providers at that moment and then running the members injector on the result. create is
 * the static entry point that wires the three dependencies together.
 */
package com.jalnolin.application.station.v2.video.self;

import com.jalnolin.common.data.videos.VideoResponse;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivateVideoPresenter_Factory implements Factory<PrivateVideoPresenter> {
  private final MembersInjector<PrivateVideoPresenter> privateVideoPresenterMembersInjector;

  private final Provider<VideoResponse> videoResponseProvider;

  private final Provider<Long> stationIdProvider;

  public PrivateVideoPresenter_Factory(
      MembersInjector<PrivateVideoPresenter> privateVideoPresenterMembersInjector,
      Provider<VideoResponse> videoResponseProvider,
      Provider<Long> stationIdProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert privateVideoPresenterMembersInjector != null;
    this.privateVideoPresenterMembersInjector = privateVideoPresenterMembersInjector;
    assert videoResponseProvider != null;
    this.videoResponseProvider = videoResponseProvider;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
  }

  @Override
  public PrivateVideoPresenter get() {
    // The constructor runs before member injection, so injected members are not yet set inside the
    // constructor; the Long from stationIdProvider is unboxed, so a null value throws.
    return MembersInjectors.injectMembers(
        privateVideoPresenterMembersInjector,
        new PrivateVideoPresenter(videoResponseProvider.get(), stationIdProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, returned as the Factory interface.
   */
  public static Factory<PrivateVideoPresenter> create(
      MembersInjector<PrivateVideoPresenter> privateVideoPresenterMembersInjector,
      Provider<VideoResponse> videoResponseProvider,
      Provider<Long> stationIdProvider) {
    return new PrivateVideoPresenter_Factory(
        privateVideoPresenterMembersInjector, videoResponseProvider, stationIdProvider);
  }
}
