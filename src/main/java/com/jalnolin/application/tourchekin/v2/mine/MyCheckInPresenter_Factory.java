/*
 * Builds MyCheckInPresenter for Dagger: it holds one provider per constructor argument plus a
 * members injector. Each get asks every provider for a value, calls the constructor with them and
 * runs member injection on the new instance before returning it, so each call constructs a new
 * presenter. create is the static entry point and builds the same factory as the constructor.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCheckInPresenter_Factory implements Factory<MyCheckInPresenter> {
  private final MembersInjector<MyCheckInPresenter> myCheckInPresenterMembersInjector;

  private final Provider<Long> userIdProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public MyCheckInPresenter_Factory(
      MembersInjector<MyCheckInPresenter> myCheckInPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // These null checks are asserts, so they only take effect when assertions are enabled;
    // otherwise a null provider is stored and fails with a NullPointerException at get.
    assert myCheckInPresenterMembersInjector != null;
    this.myCheckInPresenterMembersInjector = myCheckInPresenterMembersInjector;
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
  public MyCheckInPresenter get() {
    // Provider values must follow the constructor's parameter order: user id, company manager,
    // check-in repository, SysManRepository, Qiniu service, location repository.
    return MembersInjectors.injectMembers(
        myCheckInPresenterMembersInjector, new MyCheckInPresenter(userIdProvider.get(), userCompanyManagerProvider.get(), tourCheckInRepositoryProvider.get(), sysManRepositoryProvider.get(), qiniuServiceProvider.get(), locationRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the new instance typed as a Factory.
   */
  public static Factory<MyCheckInPresenter> create(
      MembersInjector<MyCheckInPresenter> myCheckInPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new MyCheckInPresenter_Factory(myCheckInPresenterMembersInjector, userIdProvider, userCompanyManagerProvider, tourCheckInRepositoryProvider, sysManRepositoryProvider, qiniuServiceProvider, locationRepositoryProvider);
  }
}
