/*
 * Builds DefectDetailsPresenter instances. It stores a members injector and eight providers. On
 * each get() it pulls one value from every provider, constructs a new presenter with them in
 * constructor order, and applies the injector to it. Nothing is cached, so every get() yields a
 * separate presenter.
 */
package com.jalnolin.application.defect.defectdetails;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DefectDetailsPresenter_Factory implements Factory<DefectDetailsPresenter> {
  /**
   * Run once per get(), after the constructor has returned.
   */
  private final MembersInjector<DefectDetailsPresenter> defectDetailsPresenterMembersInjector;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<DefectRepository> defectRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  /**
   * Its Long is unboxed for the presenter's long userId parameter, so a null from this provider
   * throws a NullPointerException inside get().
   */
  private final Provider<Long> userIdProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<ObjectModelRepository> objectModelRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public DefectDetailsPresenter_Factory(
      MembersInjector<DefectDetailsPresenter> defectDetailsPresenterMembersInjector,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<Application> applicationProvider) {
    // These asserts fire only with assertions enabled; otherwise a null provider surfaces later as
    // a NullPointerException in get().
    assert defectDetailsPresenterMembersInjector != null;
    this.defectDetailsPresenterMembersInjector = defectDetailsPresenterMembersInjector;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert objectModelRepositoryProvider != null;
    this.objectModelRepositoryProvider = objectModelRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefectDetailsPresenter get() {
    // The argument order matches the presenter constructor: service, two repositories, user id,
    // permissions, company manager, object models, application; injectMembers returns the same
    // presenter after injecting it.
    return MembersInjectors.injectMembers(
        defectDetailsPresenterMembersInjector,
        new DefectDetailsPresenter(qiniuServiceProvider.get(), defectRepositoryProvider.get(), dataDictRepositoryProvider.get(), userIdProvider.get(), permissionsControllerProvider.get(), userCompanyManagerProvider.get(), objectModelRepositoryProvider.get(), applicationProvider.get()));
  }

  /**
   * Forwards all nine arguments to the constructor unchanged.
   */
  public static Factory<DefectDetailsPresenter> create(
      MembersInjector<DefectDetailsPresenter> defectDetailsPresenterMembersInjector,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new DefectDetailsPresenter_Factory(defectDetailsPresenterMembersInjector, qiniuServiceProvider, defectRepositoryProvider, dataDictRepositoryProvider, userIdProvider, permissionsControllerProvider, userCompanyManagerProvider, objectModelRepositoryProvider, applicationProvider);
  }
}
