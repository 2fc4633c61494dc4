/*
 * Creates CheckInStationTrackPresenter for Dagger from seven providers, one per constructor
 * argument, plus a members injector. Each get reads a value from every provider, calls the
 * constructor, then runs member injection on the new instance before returning it, so every call
 * constructs a new presenter. create is a static route to the same factory.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInStationTrackPresenter_Factory implements Factory<CheckInStationTrackPresenter> {
  private final MembersInjector<CheckInStationTrackPresenter> checkInStationTrackPresenterMembersInjector;

  private final Provider<Long> userIdProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public CheckInStationTrackPresenter_Factory(
      MembersInjector<CheckInStationTrackPresenter> checkInStationTrackPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // Each null check is an assert, so it only applies when assertions are enabled; a null
    // provider stored otherwise fails with a NullPointerException at get.
    assert checkInStationTrackPresenterMembersInjector != null;
    this.checkInStationTrackPresenterMembersInjector = checkInStationTrackPresenterMembersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public CheckInStationTrackPresenter get() {
    // Provider values are read in the constructor's parameter order: user id, check-in repository,
    // stations repository, SysManRepository, company manager, Qiniu service, location repository;
    // this list must change along with that signature.
    return MembersInjectors.injectMembers(
        checkInStationTrackPresenterMembersInjector, new CheckInStationTrackPresenter(userIdProvider.get(), tourCheckInRepositoryProvider.get(), stationsRepositoryProvider.get(), sysManRepositoryProvider.get(), userCompanyManagerProvider.get(), qiniuServiceProvider.get(), locationRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the new instance typed as a Factory.
   */
  public static Factory<CheckInStationTrackPresenter> create(
      MembersInjector<CheckInStationTrackPresenter> checkInStationTrackPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new CheckInStationTrackPresenter_Factory(checkInStationTrackPresenterMembersInjector, userIdProvider, tourCheckInRepositoryProvider, stationsRepositoryProvider, sysManRepositoryProvider, userCompanyManagerProvider, qiniuServiceProvider, locationRepositoryProvider);
  }
}
