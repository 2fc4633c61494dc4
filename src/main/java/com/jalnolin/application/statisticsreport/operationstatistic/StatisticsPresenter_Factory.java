/*
 * Dagger factory that builds a new StatisticsPresenter on each get call. It reads the
 * repositories, app type, permissions controller and company manager from their providers, passes
 * them to the constructor in that order, and then runs the members injector on the result. create
 * is the static way a component obtains the factory, and the constructor only stores the six
 * providers.
 */
package com.jalnolin.application.statisticsreport.operationstatistic;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StatisticsPresenter_Factory implements Factory<StatisticsPresenter> {
  private final MembersInjector<StatisticsPresenter> statisticsPresenterMembersInjector;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  /**
   * Yields a boxed Integer that is unboxed into the constructor's int parameter, so a null from
   * this provider throws in get.
   */
  private final Provider<Integer> appTypeProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public StatisticsPresenter_Factory(
      MembersInjector<StatisticsPresenter> statisticsPresenterMembersInjector,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<Integer> appTypeProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert statisticsPresenterMembersInjector != null;
    this.statisticsPresenterMembersInjector = statisticsPresenterMembersInjector;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public StatisticsPresenter get() {
    // Scoped providers return their shared instance and unscoped ones a new object, on every call.
    // Members injection happens only after the constructor has run.
    return MembersInjectors.injectMembers(
        statisticsPresenterMembersInjector,
        new StatisticsPresenter(
            sysManRepositoryProvider.get(),
            tourCheckInRepositoryProvider.get(),
            appTypeProvider.get(),
            permissionsControllerProvider.get(),
            userCompanyManagerProvider.get()));
  }

  /**
   * Static entry point a component uses; it only forwards its arguments to the constructor.
   */
  public static Factory<StatisticsPresenter> create(
      MembersInjector<StatisticsPresenter> statisticsPresenterMembersInjector,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<Integer> appTypeProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new StatisticsPresenter_Factory(
        statisticsPresenterMembersInjector,
        sysManRepositoryProvider,
        tourCheckInRepositoryProvider,
        appTypeProvider,
        permissionsControllerProvider,
        userCompanyManagerProvider);
  }
}
