/*
 * Dagger factory that builds a new TourCheckInDetailPresenter on each get() call. It holds one
 * Provider for each constructor argument, plus a members injector. get() asks every provider for a
 * value, passes the values to the constructor in a fixed order, and then lets the injector fill
 * the new object's injected members. No instance is cached here, so any scoping comes from the
 * providers handed in.
 */
package com.jalnolin.application.tourchekin.v2.add.detail;

import android.app.Application;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import me.yokeyword.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TourCheckInDetailPresenter_Factory implements Factory<TourCheckInDetailPresenter> {
  private final MembersInjector<TourCheckInDetailPresenter> tourCheckInDetailPresenterMembersInjector;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  /**
   * Asked again on every get(), so each presenter receives whatever SysUser this binding yields at
   * that moment.
   */
  private final Provider<SysUser> userProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SmsService> smsServiceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  public TourCheckInDetailPresenter_Factory(
      MembersInjector<TourCheckInDetailPresenter> tourCheckInDetailPresenterMembersInjector,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<SysUser> userProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SmsService> smsServiceProvider,
      Provider<Application> applicationProvider,
      Provider<QiniuService> qiniuServiceProvider) {
    // These asserts check something only when the VM runs with assertions enabled. Otherwise a
    // null provider is stored as is and fails later, inside get().
    assert tourCheckInDetailPresenterMembersInjector != null;
    this.tourCheckInDetailPresenterMembersInjector = tourCheckInDetailPresenterMembersInjector;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert smsServiceProvider != null;
    this.smsServiceProvider = smsServiceProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
  }

  @Override
  public TourCheckInDetailPresenter get() {
    // The argument order must match the presenter constructor: repository, bus, location
    // repository, user, company manager, SMS service, application, Qiniu service. The constructor
    // runs first and members injection second, so injected fields are still unset while the
    // constructor body runs.
    return MembersInjectors.injectMembers(
        tourCheckInDetailPresenterMembersInjector, new TourCheckInDetailPresenter(tourCheckInRepositoryProvider.get(), rxBusProvider.get(), mLocationRepositoryProvider.get(), userProvider.get(), userCompanyManagerProvider.get(), smsServiceProvider.get(), applicationProvider.get(), qiniuServiceProvider.get()));
  }

  /**
   * Static wrapper around the constructor that takes the same arguments in the same order.
   */
  public static Factory<TourCheckInDetailPresenter> create(
      MembersInjector<TourCheckInDetailPresenter> tourCheckInDetailPresenterMembersInjector,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<SysUser> userProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SmsService> smsServiceProvider,
      Provider<Application> applicationProvider,
      Provider<QiniuService> qiniuServiceProvider) {
    return new TourCheckInDetailPresenter_Factory(tourCheckInDetailPresenterMembersInjector, tourCheckInRepositoryProvider, rxBusProvider, mLocationRepositoryProvider, userProvider, userCompanyManagerProvider, smsServiceProvider, applicationProvider, qiniuServiceProvider);
  }
}
