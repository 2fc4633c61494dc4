/*
 * Dagger Factory that builds a new PathMapListPresenter on each get call. It passes the presenter
 * its five constructor dependencies from their providers and then runs member injection on it. The
 * factory holds the providers, not their values, so each get asks every provider again. Whether
 * that yields shared or new objects depends on how each provider is scoped.
 */
package com.jalnolin.application.inspections.pathmaplist;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PathMapListPresenter_Factory implements Factory<PathMapListPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<PathMapListPresenter> pathMapListPresenterMembersInjector;

  /**
   * Each new presenter takes its Container from this provider.
   */
  private final Provider<Container> containerProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public PathMapListPresenter_Factory(
      MembersInjector<PathMapListPresenter> pathMapListPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // provider fails later, when get calls it.
    assert pathMapListPresenterMembersInjector != null;
    this.pathMapListPresenterMembersInjector = pathMapListPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public PathMapListPresenter get() {
    // The arguments follow the presenter constructor's order: container, data dictionary,
    // permissions, user company, inspection repository.
    return MembersInjectors.injectMembers(
        pathMapListPresenterMembersInjector,
        new PathMapListPresenter(
            containerProvider.get(),
            dataDictRepositoryProvider.get(),
            permissionsControllerProvider.get(),
            userCompanyManagerProvider.get(),
            inspectionRepositoryProvider.get()));
  }

  /**
   * Same as the constructor; the static form returns the result typed as a plain Factory.
   */
  public static Factory<PathMapListPresenter> create(
      MembersInjector<PathMapListPresenter> pathMapListPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new PathMapListPresenter_Factory(
        pathMapListPresenterMembersInjector,
        containerProvider,
        dataDictRepositoryProvider,
        permissionsControllerProvider,
        userCompanyManagerProvider,
        inspectionRepositoryProvider);
  }
}
