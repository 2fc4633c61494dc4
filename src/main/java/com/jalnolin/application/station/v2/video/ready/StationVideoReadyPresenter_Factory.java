/*
 * Produces StationVideoReadyPresenter instances for Dagger from a station id, a video response, an
 * Application, a company manager and a permissions controller, all held as providers alongside a
 * members injector. Every get() pulls each value anew, constructs the presenter and runs member
 * injection before handing it back; create() only wraps the constructor.
 */
package com.jalnolin.application.station.v2.video.ready;

import android.app.Application;

import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. The presenter takes the Application twice; both parameters share one binding,
 * so one provider feeds both.
 */
public final class StationVideoReadyPresenter_Factory implements Factory<StationVideoReadyPresenter> {
  /**
   * Run on each new presenter after construction, before get() returns it.
   */
  private final MembersInjector<StationVideoReadyPresenter> stationVideoReadyPresenterMembersInjector;

  private final Provider<Long> stationIdProvider;

  private final Provider<VideoResponse> videoResponeseProvider;

  /**
   * Feeds two presenter parameters, the third and the sixth.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public StationVideoReadyPresenter_Factory(
      MembersInjector<StationVideoReadyPresenter> stationVideoReadyPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<VideoResponse> videoResponeseProvider,
      Provider<Application> applicationProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // Null checks that apply only with assertions enabled; without them a null provider goes
    // unnoticed until get() calls it.
    assert stationVideoReadyPresenterMembersInjector != null;
    this.stationVideoReadyPresenterMembersInjector = stationVideoReadyPresenterMembersInjector;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert videoResponeseProvider != null;
    this.videoResponeseProvider = videoResponeseProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public StationVideoReadyPresenter get() {
    // applicationProvider.get() is called twice per build, once for each Application parameter;
    // the arguments are evaluated left to right in the order shown.
    return MembersInjectors.injectMembers(
        stationVideoReadyPresenterMembersInjector,
        new StationVideoReadyPresenter(
            stationIdProvider.get(),
            videoResponeseProvider.get(),
            applicationProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Static wrapper around the constructor with the same parameter order, so the Application
   * provider appears once here even though the presenter takes it twice.
   */
  public static Factory<StationVideoReadyPresenter> create(
      MembersInjector<StationVideoReadyPresenter> stationVideoReadyPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<VideoResponse> videoResponeseProvider,
      Provider<Application> applicationProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new StationVideoReadyPresenter_Factory(
        stationVideoReadyPresenterMembersInjector,
        stationIdProvider,
        videoResponeseProvider,
        applicationProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider);
  }
}
