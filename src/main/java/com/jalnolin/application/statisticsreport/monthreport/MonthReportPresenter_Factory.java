/*
 * Builds MonthReportPresenter instances for Dagger. Each constructor argument is pulled from its
 * provider at the moment get is called, and the new presenter is then passed through the members
 * injector. The constructor stores the six dependencies, and create is a static shortcut to it.
 */
package com.jalnolin.application.statisticsreport.monthreport;

import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthReportPresenter_Factory implements Factory<MonthReportPresenter> {
  private final MembersInjector<MonthReportPresenter> monthReportPresenterMembersInjector;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;
  private final Provider<MonthReportRepository> monthReportRepositoryProvider;
  private final Provider<Long> userIdProvider;
  private final Provider<Integer> appTypeProvider;
  private final Provider<String> resApiProvider;

  public MonthReportPresenter_Factory(
      MembersInjector<MonthReportPresenter> monthReportPresenterMembersInjector,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<MonthReportRepository> monthReportRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<Integer> appTypeProvider,
      Provider<String> resApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in get.
    assert monthReportPresenterMembersInjector != null;
    this.monthReportPresenterMembersInjector = monthReportPresenterMembersInjector;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert monthReportRepositoryProvider != null;
    this.monthReportRepositoryProvider = monthReportRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert resApiProvider != null;
    this.resApiProvider = resApiProvider;
  }

  @Override
  public MonthReportPresenter get() {
    // userId and appType arrive boxed and are unboxed into the constructor's long and int
    // parameters, so a null from either provider would throw.
    return MembersInjectors.injectMembers(
        monthReportPresenterMembersInjector,
        new MonthReportPresenter(
            userCompanyManagerProvider.get(),
            monthReportRepositoryProvider.get(),
            userIdProvider.get(),
            appTypeProvider.get(),
            resApiProvider.get()));
  }

  /**
   * A static entry point that behaves the same as calling the constructor.
   */
  public static Factory<MonthReportPresenter> create(
      MembersInjector<MonthReportPresenter> monthReportPresenterMembersInjector,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<MonthReportRepository> monthReportRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<Integer> appTypeProvider,
      Provider<String> resApiProvider) {
    return new MonthReportPresenter_Factory(
        monthReportPresenterMembersInjector,
        userCompanyManagerProvider,
        monthReportRepositoryProvider,
        userIdProvider,
        appTypeProvider,
        resApiProvider);
  }
}
