/*
 * Dagger factory that builds a TroubleDetailsPresenter. Each get draws one instance from each of
 * the seven providers, passes them to the constructor in a fixed order, then runs the members
 * injector on the new presenter before returning it. Each get therefore returns a new presenter.
 * Whether presenters share a Container or a repository depends on the providers passed in, not on
 * this class. The providers are fixed at construction and never replaced.
 */
package com.jalnolin.application.trouble.details;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TroubleDetailsPresenter_Factory implements Factory<TroubleDetailsPresenter> {
  private final MembersInjector<TroubleDetailsPresenter> troubleDetailsPresenterMembersInjector;

  private final Provider<Container> containerProvider;

  private final Provider<TroubleRepository> troubleRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  /**
   * Holds the Application; its value goes into the constructor's sixth argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * The asserts take effect only when assertions are enabled; otherwise a null provider shows up
   * later, in get, as a NullPointerException.
   */
  public TroubleDetailsPresenter_Factory(
      MembersInjector<TroubleDetailsPresenter> troubleDetailsPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<TroubleRepository> troubleRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Application> contextProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    assert troubleDetailsPresenterMembersInjector != null;
    this.troubleDetailsPresenterMembersInjector = troubleDetailsPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert troubleRepositoryProvider != null;
    this.troubleRepositoryProvider = troubleRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public TroubleDetailsPresenter get() {
    // Constructor injection comes first and member injection second, so the presenter's injected
    // fields are still unset while its constructor runs. The seven get calls run left to right, in
    // the constructor's parameter order.
    return MembersInjectors.injectMembers(
        troubleDetailsPresenterMembersInjector, new TroubleDetailsPresenter(containerProvider.get(), troubleRepositoryProvider.get(), qiniuServiceProvider.get(), dataDictRepositoryProvider.get(), permissionsControllerProvider.get(), contextProvider.get(), userCompanyManagerProvider.get()));
  }

  /**
   * Static entry that builds the same factory as the constructor, with the same argument order.
   */
  public static Factory<TroubleDetailsPresenter> create(
      MembersInjector<TroubleDetailsPresenter> troubleDetailsPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<TroubleRepository> troubleRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Application> contextProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new TroubleDetailsPresenter_Factory(troubleDetailsPresenterMembersInjector, containerProvider, troubleRepositoryProvider, qiniuServiceProvider, dataDictRepositoryProvider, permissionsControllerProvider, contextProvider, userCompanyManagerProvider);
  }
}
