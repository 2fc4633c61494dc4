/*
 * Dagger factory for TourStatisticTeamPresenter. It keeps a members injector and one provider for
 * each of the eight constructor arguments. get() builds the presenter from one value of each
 * provider and then injects its members. Providers rather than values are stored, so each get()
 * asks every provider again. With TourStatisticTeamModule's unscoped binding, each presenter built
 * here also receives a new Container.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TourStatisticTeamPresenter_Factory implements Factory<TourStatisticTeamPresenter> {
  private final MembersInjector<TourStatisticTeamPresenter> tourStatisticTeamPresenterMembersInjector;

  private final Provider<QiniuService> qinniuServerProvider;

  /**
   * The SysUser is read once, when the presenter is built; the presenter keeps the value it
   * received then.
   */
  private final Provider<SysUser> sysUserProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  /**
   * Backed by the module's unscoped binding, so every get() draws a fresh Container from it.
   */
  private final Provider<Container> containerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public TourStatisticTeamPresenter_Factory(
      MembersInjector<TourStatisticTeamPresenter> tourStatisticTeamPresenterMembersInjector,
      Provider<QiniuService> qinniuServerProvider,
      Provider<SysUser> sysUserProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<Container> containerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on first use in
    // get().
    assert tourStatisticTeamPresenterMembersInjector != null;
    this.tourStatisticTeamPresenterMembersInjector = tourStatisticTeamPresenterMembersInjector;
    assert qinniuServerProvider != null;
    this.qinniuServerProvider = qinniuServerProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public TourStatisticTeamPresenter get() {
    // The eight provider calls run in constructor parameter order. If any of them throws, no
    // presenter is created and no members are injected.
    return MembersInjectors.injectMembers(tourStatisticTeamPresenterMembersInjector, new TourStatisticTeamPresenter(qinniuServerProvider.get(), sysUserProvider.get(), userCompanyManagerProvider.get(), tourCheckInRepositoryProvider.get(), containerProvider.get(), sysManRepositoryProvider.get(), mPermissionsControllerProvider.get(), locationRepositoryProvider.get()));
  }

  /**
   * Stores the providers only; no presenter is built until get() is called.
   */
  public static Factory<TourStatisticTeamPresenter> create(
      MembersInjector<TourStatisticTeamPresenter> tourStatisticTeamPresenterMembersInjector,
      Provider<QiniuService> qinniuServerProvider,
      Provider<SysUser> sysUserProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<Container> containerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new TourStatisticTeamPresenter_Factory(tourStatisticTeamPresenterMembersInjector, qinniuServerProvider, sysUserProvider, userCompanyManagerProvider, tourCheckInRepositoryProvider, containerProvider, sysManRepositoryProvider, mPermissionsControllerProvider, locationRepositoryProvider);
  }
}
