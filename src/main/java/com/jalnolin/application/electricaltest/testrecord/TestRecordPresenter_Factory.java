/*
 * Builds a TestRecordPresenter for Dagger. get takes one value from each of six providers and
 * passes them to the presenter's constructor in its parameter order. It then runs the members
 * injector on the new instance and returns it. create only wraps the constructor.
 */
package com.jalnolin.application.electricaltest.testrecord;

import android.app.Application;

import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TestRecordPresenter_Factory implements Factory<TestRecordPresenter> {
  /**
   * Run on each new presenter after construction to fill any members marked for injection.
   */
  private final MembersInjector<TestRecordPresenter> testRecordPresenterMembersInjector;

  /**
   * Queried on every get; whether each presenter receives its own Container depends on how this
   * provider is bound.
   */
  private final Provider<Container> containerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider shows up as a NullPointerException at the first get.
   */
  public TestRecordPresenter_Factory(
      MembersInjector<TestRecordPresenter> testRecordPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Application> applicationProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    assert testRecordPresenterMembersInjector != null;
    this.testRecordPresenterMembersInjector = testRecordPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  /**
   * Builds a new presenter on every call, asking each provider once and in the constructor's
   * argument order.
   */
  @Override
  public TestRecordPresenter get() {
    return MembersInjectors.injectMembers(
        testRecordPresenterMembersInjector,
        new TestRecordPresenter(
            containerProvider.get(),
            stationsRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            applicationProvider.get(),
            qiniuServiceProvider.get(),
            permissionsControllerProvider.get()));
  }

  /**
   * Static entry point with the same argument order as the constructor; it adds no checks of its
   * own.
   */
  public static Factory<TestRecordPresenter> create(
      MembersInjector<TestRecordPresenter> testRecordPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Application> applicationProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new TestRecordPresenter_Factory(
        testRecordPresenterMembersInjector,
        containerProvider,
        stationsRepositoryProvider,
        userCompanyManagerProvider,
        applicationProvider,
        qiniuServiceProvider,
        permissionsControllerProvider);
  }
}
