/*
 * Builds a TestRemindPresenter for Dagger. get takes one value from each of five providers and
 * passes them in the constructor's order. It then runs the members injector on the new presenter
 * and returns it. create only wraps the constructor.
 */
package com.jalnolin.application.electricaltest.testremind;

import android.app.Application;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TestRemindPresenter_Factory implements Factory<TestRemindPresenter> {
  /**
   * Run on each new presenter after construction to fill any members marked for injection.
   */
  private final MembersInjector<TestRemindPresenter> testRemindPresenterMembersInjector;

  private final Provider<Container> containerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  /**
   * Queried on every get because the presenter's constructor takes this argument.
   */
  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider fails at the first get.
   */
  public TestRemindPresenter_Factory(
      MembersInjector<TestRemindPresenter> testRemindPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Application> applicationProvider) {
    assert testRemindPresenterMembersInjector != null;
    this.testRemindPresenterMembersInjector = testRemindPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new presenter on every call, asking each provider once in argument order.
   */
  @Override
  public TestRemindPresenter get() {
    return MembersInjectors.injectMembers(
        testRemindPresenterMembersInjector,
        new TestRemindPresenter(
            containerProvider.get(),
            stationsRepositoryProvider.get(),
            dataDictRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static Factory<TestRemindPresenter> create(
      MembersInjector<TestRemindPresenter> testRemindPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Application> applicationProvider) {
    return new TestRemindPresenter_Factory(
        testRemindPresenterMembersInjector,
        containerProvider,
        stationsRepositoryProvider,
        dataDictRepositoryProvider,
        userCompanyManagerProvider,
        applicationProvider);
  }
}
