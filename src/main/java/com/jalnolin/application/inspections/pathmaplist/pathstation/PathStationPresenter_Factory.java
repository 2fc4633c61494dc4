/*
 * Dagger Factory that makes a new PathStationPresenter on each get call from three providers,
 * asking each provider again every time. Unlike the route list presenter's factory, it runs no
 * member injection.
 */
package com.jalnolin.application.inspections.pathmaplist.pathstation;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PathStationPresenter_Factory implements Factory<PathStationPresenter> {
  /**
   * Its value is what the presenter's getDataDictRepository later returns.
   */
  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public PathStationPresenter_Factory(
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // These null checks act only when JVM assertions are enabled.
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public PathStationPresenter get() {
    // The argument order matches the presenter constructor: data dictionary, user company,
    // permissions.
    return new PathStationPresenter(
        dataDictRepositoryProvider.get(),
        userCompanyManagerProvider.get(),
        permissionsControllerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the result typed as a plain Factory.
   */
  public static Factory<PathStationPresenter> create(
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new PathStationPresenter_Factory(
        dataDictRepositoryProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider);
  }
}
