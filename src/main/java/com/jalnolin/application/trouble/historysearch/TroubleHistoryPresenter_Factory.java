/*
 * Builds a TroubleHistoryPresenter for dependency injection. The constructor keeps a members
 * injector and one provider per presenter constructor argument. Each get() asks every provider for
 * a value, passes the values to the presenter's constructor, then runs the members injector on the
 * new instance before returning it. create() is a static shortcut to the constructor. Nothing is
 * cached, so every get() yields a fresh presenter and a fresh round of provider calls.
 */
package com.jalnolin.application.trouble.historysearch;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TroubleHistoryPresenter_Factory implements Factory<TroubleHistoryPresenter> {
  /**
   * Fills the presenter's injected fields and methods after construction, as the last step of
   * get().
   */
  private final MembersInjector<TroubleHistoryPresenter> troubleHistoryPresenterMembersInjector;

  private final Provider<Container> containerProvider;

  private final Provider<TroubleRepository> troubleRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ObjectModelRepository> objectModelRepositoryProvider;

  public TroubleHistoryPresenter_Factory(
      MembersInjector<TroubleHistoryPresenter> troubleHistoryPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<TroubleRepository> troubleRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as given and fails with a NullPointerException on the first get().
    assert troubleHistoryPresenterMembersInjector != null;
    this.troubleHistoryPresenterMembersInjector = troubleHistoryPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert troubleRepositoryProvider != null;
    this.troubleRepositoryProvider = troubleRepositoryProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert objectModelRepositoryProvider != null;
    this.objectModelRepositoryProvider = objectModelRepositoryProvider;
  }

  @Override
  public TroubleHistoryPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in the order listed:
    // container first, object model last. The constructor runs before the members injector, so the
    // constructor can only rely on its parameters and not on injected fields. injectMembers
    // returns the same instance it was given.
    return MembersInjectors.injectMembers(
        troubleHistoryPresenterMembersInjector,
        new TroubleHistoryPresenter(containerProvider.get(), troubleRepositoryProvider.get(), devicesRepositoryProvider.get(), userCompanyManagerProvider.get(), permissionsControllerProvider.get(), dataDictRepositoryProvider.get(), applicationProvider.get(), objectModelRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor; it returns the instance typed as the Factory interface.
   */
  public static Factory<TroubleHistoryPresenter> create(
      MembersInjector<TroubleHistoryPresenter> troubleHistoryPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<TroubleRepository> troubleRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider) {
    return new TroubleHistoryPresenter_Factory(troubleHistoryPresenterMembersInjector, containerProvider, troubleRepositoryProvider, devicesRepositoryProvider, userCompanyManagerProvider, permissionsControllerProvider, dataDictRepositoryProvider, applicationProvider, objectModelRepositoryProvider);
  }
}
