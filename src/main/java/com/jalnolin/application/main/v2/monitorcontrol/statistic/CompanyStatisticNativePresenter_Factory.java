/*
 * Creates CompanyStatisticNativePresenter instances for Dagger. Each get() call builds a new
 * presenter by constructor injection from the repository, company manager and user id providers,
 * then passes it through the members injector so that any field or method injection runs after
 * construction, and returns it. create is a static shortcut for the constructor.
 */
package com.jalnolin.application.main.v2.monitorcontrol.statistic;

import com.jalnolin.common.data.statistic.StatisticRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompanyStatisticNativePresenter_Factory implements Factory<CompanyStatisticNativePresenter> {
  private final MembersInjector<CompanyStatisticNativePresenter> companyStatisticNativePresenterMembersInjector;
  private final Provider<StatisticRepository> statisticRepositoryProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;
  private final Provider<Long> userIdProvider;

  public CompanyStatisticNativePresenter_Factory(MembersInjector<CompanyStatisticNativePresenter> companyStatisticNativePresenterMembersInjector, Provider<StatisticRepository> statisticRepositoryProvider, Provider<UserCompanyManager> userCompanyManagerProvider, Provider<Long> userIdProvider) {  
    // These null checks take effect only when Java assertions are enabled at run time.
    assert companyStatisticNativePresenterMembersInjector != null;
    this.companyStatisticNativePresenterMembersInjector = companyStatisticNativePresenterMembersInjector;
    assert statisticRepositoryProvider != null;
    this.statisticRepositoryProvider = statisticRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public CompanyStatisticNativePresenter get() {
    // The arguments are evaluated left to right, so the providers are asked in the order
    // repository, company manager, user id, and that order must match the presenter constructor's
    // parameters; MembersInjectors.injectMembers hands back the same instance it was given.
    return MembersInjectors.injectMembers(companyStatisticNativePresenterMembersInjector, new CompanyStatisticNativePresenter(statisticRepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get()));
  }

  public static Factory<CompanyStatisticNativePresenter> create(MembersInjector<CompanyStatisticNativePresenter> companyStatisticNativePresenterMembersInjector, Provider<StatisticRepository> statisticRepositoryProvider, Provider<UserCompanyManager> userCompanyManagerProvider, Provider<Long> userIdProvider) {  
    return new CompanyStatisticNativePresenter_Factory(companyStatisticNativePresenterMembersInjector, statisticRepositoryProvider, userCompanyManagerProvider, userIdProvider);
  }
}
