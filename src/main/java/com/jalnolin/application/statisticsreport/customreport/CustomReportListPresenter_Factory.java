/*
 * A Dagger factory that builds a new CustomReportListPresenter each time get is called. The
 * constructor and create only store the members injector and the six providers; no dependency is
 * resolved until get. get then pulls one value from each provider, in the order the presenter's
 * constructor expects, and runs the members injector on the new instance before returning it.
 * Nothing is cached, so each get call makes a fresh presenter with freshly provided dependencies.
 */
package com.jalnolin.application.statisticsreport.customreport;

import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomReportListPresenter_Factory implements Factory<CustomReportListPresenter> {
  /**
   * Applies any field or method injection to the presenter after its constructor has run.
   */
  private final MembersInjector<CustomReportListPresenter> customReportListPresenterMembersInjector;

  private final Provider<MonthReportRepository> reportRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Integer> apptypeProvider;

  public CustomReportListPresenter_Factory(
      MembersInjector<CustomReportListPresenter> customReportListPresenterMembersInjector,
      Provider<MonthReportRepository> reportRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Integer> apptypeProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert customReportListPresenterMembersInjector != null;
    this.customReportListPresenterMembersInjector = customReportListPresenterMembersInjector;
    assert reportRepositoryProvider != null;
    this.reportRepositoryProvider = reportRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert resourceRepositoryProvider != null;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert apptypeProvider != null;
    this.apptypeProvider = apptypeProvider;
  }

  /**
   * Builds a new presenter on every call. The provider calls are listed in the same order as the
   * presenter constructor's parameters, so they must be reordered if that constructor changes.
   */
  @Override
  public CustomReportListPresenter get() {
    return MembersInjectors.injectMembers(
        customReportListPresenterMembersInjector,
        new CustomReportListPresenter(
            reportRepositoryProvider.get(),
            qiniuServiceProvider.get(),
            resourceRepositoryProvider.get(),
            permissionsControllerProvider.get(),
            userCompanyManagerProvider.get(),
            apptypeProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory as its
   * Factory interface.
   */
  public static Factory<CustomReportListPresenter> create(
      MembersInjector<CustomReportListPresenter> customReportListPresenterMembersInjector,
      Provider<MonthReportRepository> reportRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Integer> apptypeProvider) {
    return new CustomReportListPresenter_Factory(
        customReportListPresenterMembersInjector,
        reportRepositoryProvider,
        qiniuServiceProvider,
        resourceRepositoryProvider,
        permissionsControllerProvider,
        userCompanyManagerProvider,
        apptypeProvider);
  }
}
