/*
 * Constructs StationVideoPresenter instances for Dagger from six constructor dependencies plus a
 * members injector, each supplied through a Provider. The providers are stored once in the
 * constructor; every get() call queries all six again, builds a new presenter and runs member
 * injection on it before returning it. Nothing is shared between calls unless a provider itself
 * returns a shared instance, and create() is a static wrapper around the constructor.
 */
package com.jalnolin.application.station.v2.video;

import android.app.Application;

import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the providers' current values and then
 * applies member injection to it.
 */
public final class StationVideoPresenter_Factory implements Factory<StationVideoPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<StationVideoPresenter> stationVideoPresenterMembersInjector;

  private final Provider<Long> stationIdProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<VideoResponse> videoResponseProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Parameter order matches the field order and is the same in create().
   */
  public StationVideoPresenter_Factory(
      MembersInjector<StationVideoPresenter> stationVideoPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<VideoResponse> videoResponseProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Application> applicationProvider) {
    // These checks act only when assertions are enabled at run time; otherwise a null provider is
    // stored and fails later, on the first get().
    assert stationVideoPresenterMembersInjector != null;
    this.stationVideoPresenterMembersInjector = stationVideoPresenterMembersInjector;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert videoResponseProvider != null;
    this.videoResponseProvider = videoResponseProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StationVideoPresenter get() {
    // The argument order must match the StationVideoPresenter constructor; the provider calls run
    // left to right in this order, each once per get().
    return MembersInjectors.injectMembers(
        stationVideoPresenterMembersInjector,
        new StationVideoPresenter(
            stationIdProvider.get(),
            stationsRepositoryProvider.get(),
            videoResponseProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor, typed as the Factory interface so callers depend only on get().
   */
  public static Factory<StationVideoPresenter> create(
      MembersInjector<StationVideoPresenter> stationVideoPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<VideoResponse> videoResponseProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Application> applicationProvider) {
    return new StationVideoPresenter_Factory(
        stationVideoPresenterMembersInjector,
        stationIdProvider,
        stationsRepositoryProvider,
        videoResponseProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider,
        applicationProvider);
  }
}
