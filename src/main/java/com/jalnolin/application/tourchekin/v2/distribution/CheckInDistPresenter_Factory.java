/*
 * Dagger factory that builds a new CheckInDistPresenter on every get(). It keeps one Provider for
 * each constructor argument, including a boxed Long for the user id, plus a members injector.
 * get() reads each provider once, calls the constructor in declaration order and then runs members
 * injection on the result. No instance is kept between calls.
 */
package com.jalnolin.application.tourchekin.v2.distribution;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInDistPresenter_Factory implements Factory<CheckInDistPresenter> {
  private final MembersInjector<CheckInDistPresenter> checkInDistPresenterMembersInjector;

  /**
   * Boxed Long provider for the constructor's primitive userId. The value is unboxed in get(), so
   * a null from this provider throws a NullPointerException there.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public CheckInDistPresenter_Factory(
      MembersInjector<CheckInDistPresenter> checkInDistPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert checkInDistPresenterMembersInjector != null;
    this.checkInDistPresenterMembersInjector = checkInDistPresenterMembersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public CheckInDistPresenter get() {
    // Arguments follow the constructor's order: user id, company manager, check-in repository,
    // SysMan repository, Qiniu service, location repository. Members injection happens after the
    // constructor returns.
    return MembersInjectors.injectMembers(
        checkInDistPresenterMembersInjector, new CheckInDistPresenter(userIdProvider.get(), userCompanyManagerProvider.get(), tourCheckInRepositoryProvider.get(), sysManRepositoryProvider.get(), qiniuServiceProvider.get(), locationRepositoryProvider.get()));
  }

  /**
   * Static wrapper over the constructor that takes the same parameters in the same order.
   */
  public static Factory<CheckInDistPresenter> create(
      MembersInjector<CheckInDistPresenter> checkInDistPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new CheckInDistPresenter_Factory(checkInDistPresenterMembersInjector, userIdProvider, userCompanyManagerProvider, tourCheckInRepositoryProvider, sysManRepositoryProvider, qiniuServiceProvider, locationRepositoryProvider);
  }
}
