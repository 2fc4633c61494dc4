/*
 * Dagger factory that builds a new MonthReportDetailsPresenter on each get call. It passes the
 * permissions controller and the company manager from their providers to the constructor, then
 * lets the members injector fill any injected fields on the result. The static create method hands
 * a component this factory, and the constructor only stores the providers.
 */
package com.jalnolin.application.statisticsreport.monthreportdetails;

import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthReportDetailsPresenter_Factory implements Factory<MonthReportDetailsPresenter> {
  private final MembersInjector<MonthReportDetailsPresenter> monthReportDetailsPresenterMembersInjector;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public MonthReportDetailsPresenter_Factory(
      MembersInjector<MonthReportDetailsPresenter> monthReportDetailsPresenterMembersInjector,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // The asserts check only when assertions are enabled; without them, a null argument surfaces
    // later as a NullPointerException in get.
    assert monthReportDetailsPresenterMembersInjector != null;
    this.monthReportDetailsPresenterMembersInjector = monthReportDetailsPresenterMembersInjector;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public MonthReportDetailsPresenter get() {
    // Providers are read on every call, so unscoped dependencies are new each time. Members
    // injection follows construction.
    return MembersInjectors.injectMembers(
        monthReportDetailsPresenterMembersInjector,
        new MonthReportDetailsPresenter(
            permissionsControllerProvider.get(),
            userCompanyManagerProvider.get()));
  }

  public static Factory<MonthReportDetailsPresenter> create(
      MembersInjector<MonthReportDetailsPresenter> monthReportDetailsPresenterMembersInjector,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new MonthReportDetailsPresenter_Factory(
        monthReportDetailsPresenterMembersInjector,
        permissionsControllerProvider,
        userCompanyManagerProvider);
  }
}
