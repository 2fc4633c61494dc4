/*
 * Fills the injected fields of a VehicleTrackActivity from four providers. The user manager goes
 * through the base activity's injector, then the API URI and the two repositories are set
 * directly. injectMembers sets all of them in one pass, while the static helpers each set a single
 * repository field on an instance.
 */
package com.jalnolin.application.vehicle.track;

import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleTrackActivity_MembersInjector
    implements MembersInjector<VehicleTrackActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<HisDataRepository> hisDataRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public VehicleTrackActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider is stored and fails later at get().
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert hisDataRepositoryProvider != null;
    this.hisDataRepositoryProvider = hisDataRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<VehicleTrackActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // create only forwards its four providers, in the same order, to the constructor.
    return new VehicleTrackActivity_MembersInjector(
        userManagerProvider,
        mApiUriProvider,
        hisDataRepositoryProvider,
        locationRepositoryProvider);
  }

  @Override
  public void injectMembers(VehicleTrackActivity instance) {
    // A null instance fails at once with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is injected first, then this class's own fields. Each provider's get()
    // is called once per injection, so scoping decides whether activities share an instance.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.hisDataRepository = hisDataRepositoryProvider.get();
    instance.locationRepository = locationRepositoryProvider.get();
  }

  /**
   * Sets only hisDataRepository and leaves every other field untouched.
   */
  public static void injectHisDataRepository(
      VehicleTrackActivity instance, Provider<HisDataRepository> hisDataRepositoryProvider) {
    instance.hisDataRepository = hisDataRepositoryProvider.get();
  }

  /**
   * Sets only locationRepository, fetching a value from the provider on each call.
   */
  public static void injectLocationRepository(
      VehicleTrackActivity instance, Provider<LocationRepository> locationRepositoryProvider) {
    instance.locationRepository = locationRepositoryProvider.get();
  }
}
