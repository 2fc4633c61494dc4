/*
 * Dagger factory that creates a fresh CheckInDetailPresenter on every get(). It pulls the Qiniu
 * service, the company manager, the SysMan repository and the check-in repository from their
 * providers. It calls the constructor with them in that order and then applies members injection.
 * Nothing is cached between calls.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInDetailPresenter_Factory implements Factory<CheckInDetailPresenter> {
  /**
   * Applied to each new presenter after its constructor returns.
   */
  private final MembersInjector<CheckInDetailPresenter> checkInDetailPresenterMembersInjector;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  public CheckInDetailPresenter_Factory(
      MembersInjector<CheckInDetailPresenter> checkInDetailPresenterMembersInjector,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider) {
    // These asserts check nothing unless assertions are enabled at runtime. Otherwise a null
    // provider is kept and fails only when get() is called.
    assert checkInDetailPresenterMembersInjector != null;
    this.checkInDetailPresenterMembersInjector = checkInDetailPresenterMembersInjector;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
  }

  @Override
  public CheckInDetailPresenter get() {
    // Each provider's get() is called once per presenter, so the presenter receives whatever
    // instance each binding yields at that moment.
    return MembersInjectors.injectMembers(
        checkInDetailPresenterMembersInjector, new CheckInDetailPresenter(qiniuServiceProvider.get(), userCompanyManagerProvider.get(), sysManRepositoryProvider.get(), tourCheckInRepositoryProvider.get()));
  }

  /**
   * Static wrapper around the constructor that takes the same arguments in the same order.
   */
  public static Factory<CheckInDetailPresenter> create(
      MembersInjector<CheckInDetailPresenter> checkInDetailPresenterMembersInjector,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider) {
    return new CheckInDetailPresenter_Factory(checkInDetailPresenterMembersInjector, qiniuServiceProvider, userCompanyManagerProvider, sysManRepositoryProvider, tourCheckInRepositoryProvider);
  }
}
