/*
 * Dagger factory for ApplySystemConfigPresenter. It keeps one Provider per constructor argument
 * and builds a new presenter from their current values on every get() call, with no
 * member-injection step. create is a static shortcut to the constructor.
 */
package com.jalnolin.application.company.applyconfig;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link ApplySystemConfigPresenter}
 */
public final class ApplySystemConfigPresenter_Factory implements Factory<ApplySystemConfigPresenter> {
  private final Provider<SysManRepository> sysManRepositoryProvider;
  private final Provider<MainRepository> mainRepositoryProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;
  /**
   * get() unboxes these values into the constructor's long and int, so a null from either provider
   * throws NullPointerException there.
   */
  private final Provider<Long> userIdProvider;
  private final Provider<Integer> appTypeProvider;

  public ApplySystemConfigPresenter_Factory(Provider<SysManRepository> sysManRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider, Provider<Long> userIdProvider,
      Provider<Integer> appTypeProvider) {
    // assert checks run only when assertions are enabled on the JVM; otherwise a null provider
    // surfaces as a NullPointerException in get().
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
  }

  @Override
  public ApplySystemConfigPresenter get() {
    // The providers are queried in argument order on each call.
    return new ApplySystemConfigPresenter(sysManRepositoryProvider.get(),
        mainRepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get(),
        appTypeProvider.get());
  }

  public static Factory<ApplySystemConfigPresenter> create(
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider, Provider<Long> userIdProvider,
      Provider<Integer> appTypeProvider) {
    return new ApplySystemConfigPresenter_Factory(sysManRepositoryProvider, mainRepositoryProvider,
        userCompanyManagerProvider, userIdProvider, appTypeProvider);
  }
}
