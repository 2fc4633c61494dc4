/*
 * Builds VideoResponse objects for Dagger: each get pulls a Retrofit and a log4j Logger from the
 * held providers, in that order, and passes both to a new VideoResponse.
 */
package com.jalnolin.common.data.videos;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class VideoResponse_Factory implements Factory<VideoResponse> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> logProvider;

  public VideoResponse_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> logProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public VideoResponse get() {
    // No instance is kept between calls, so any reuse must come from how this factory is wrapped.
    return new VideoResponse(retrofitProvider.get(), logProvider.get());
  }

  public static Factory<VideoResponse> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> logProvider) {
    return new VideoResponse_Factory(retrofitProvider, logProvider);
  }
}
