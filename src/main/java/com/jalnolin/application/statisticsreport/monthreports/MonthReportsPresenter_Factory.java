/*
 * Builds MonthReportsPresenter instances for Dagger. Each get call pulls a value from each of the
 * three providers, passes them to the presenter constructor in repository, String, user company
 * manager order, and then runs the members injector on the new object. The static create method
 * only wraps the same four arguments in a new factory. Null checks on the arguments are assert
 * statements, so they run only when assertions are enabled.
 */
package com.jalnolin.application.statisticsreport.monthreports;

import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthReportsPresenter_Factory implements Factory<MonthReportsPresenter> {
  private final MembersInjector<MonthReportsPresenter> monthReportsPresenterMembersInjector;

  private final Provider<MonthReportRepository> mMonthReportRepositoryProvider;

  /**
   * Provider of the String passed as the constructor's second argument.
   */
  private final Provider<String> mResApiProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  public MonthReportsPresenter_Factory(
      MembersInjector<MonthReportsPresenter> monthReportsPresenterMembersInjector,
      Provider<MonthReportRepository> mMonthReportRepositoryProvider,
      Provider<String> mResApiProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    // With assertions disabled a null argument is accepted here and fails only later, in get.
    assert monthReportsPresenterMembersInjector != null;
    this.monthReportsPresenterMembersInjector = monthReportsPresenterMembersInjector;
    assert mMonthReportRepositoryProvider != null;
    this.mMonthReportRepositoryProvider = mMonthReportRepositoryProvider;
    assert mResApiProvider != null;
    this.mResApiProvider = mResApiProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
  }

  @Override
  public MonthReportsPresenter get() {
    // Constructor injection runs before members injection, so fields set by the members injector
    // are not yet set inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        monthReportsPresenterMembersInjector,
        new MonthReportsPresenter(
            mMonthReportRepositoryProvider.get(),
            mResApiProvider.get(),
            mUserCompanyManagerProvider.get()));
  }

  public static Factory<MonthReportsPresenter> create(
      MembersInjector<MonthReportsPresenter> monthReportsPresenterMembersInjector,
      Provider<MonthReportRepository> mMonthReportRepositoryProvider,
      Provider<String> mResApiProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    return new MonthReportsPresenter_Factory(
        monthReportsPresenterMembersInjector,
        mMonthReportRepositoryProvider,
        mResApiProvider,
        mUserCompanyManagerProvider);
  }
}
