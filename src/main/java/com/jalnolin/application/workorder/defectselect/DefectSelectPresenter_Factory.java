/*
 * Builds DefectSelectPresenter objects for Dagger. The constructor stores a members injector and
 * one provider for each of the presenter's six constructor arguments. Each get() call asks every
 * provider for a value, constructs a new presenter from those values, and then runs the members
 * injector on it before returning it. Nothing is cached, so two get() calls give two separate
 * presenters. The static create() wires the same arguments into a factory instance.
 */
package com.jalnolin.application.workorder.defectselect;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DefectSelectPresenter_Factory implements Factory<DefectSelectPresenter> {
  /**
   * Runs only after the presenter's constructor has returned, so any field or method it injects
   * cannot be relied on inside that constructor.
   */
  private final MembersInjector<DefectSelectPresenter> defectSelectPresenterMembersInjector;

  private final Provider<DefectSelectBean> beanProvider;

  private final Provider<DefectRepository> defectRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * Boxed because Provider needs a reference type; its value is passed as the presenter's user id
   * argument.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<Application> applicationProvider;

  public DefectSelectPresenter_Factory(
      MembersInjector<DefectSelectPresenter> defectSelectPresenterMembersInjector,
      Provider<DefectSelectBean> beanProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Application> applicationProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, when get() dereferences it.
    assert defectSelectPresenterMembersInjector != null;
    this.defectSelectPresenterMembersInjector = defectSelectPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefectSelectPresenter get() {
    // Providers are queried in constructor-argument order. If any provider throws, no presenter is
    // built and the members injector never runs.
    return MembersInjectors.injectMembers(
        defectSelectPresenterMembersInjector,
        new DefectSelectPresenter(
            beanProvider.get(),
            defectRepositoryProvider.get(),
            dataDictRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            userIdProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Typed as the Factory interface so callers depend only on get(). It checks nothing beyond the
   * constructor's asserts.
   */
  public static Factory<DefectSelectPresenter> create(
      MembersInjector<DefectSelectPresenter> defectSelectPresenterMembersInjector,
      Provider<DefectSelectBean> beanProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Application> applicationProvider) {
    return new DefectSelectPresenter_Factory(
        defectSelectPresenterMembersInjector,
        beanProvider,
        defectRepositoryProvider,
        dataDictRepositoryProvider,
        userCompanyManagerProvider,
        userIdProvider,
        applicationProvider);
  }
}
