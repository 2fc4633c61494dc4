/*
 * Creates a DefectQueryPresenter on every get() call from eight providers. These supply
 * repositories for defects, stations, the data dictionary, devices and object models, plus a Long
 * user id, the company manager and the permissions controller. The presenter is built with the
 * providers' current values and passed through the members injector before it is returned. create
 * only wraps the constructor, and both take their arguments in the presenter constructor's order.
 */
package com.jalnolin.application.defect.defectquery;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DefectQueryPresenter_Factory implements Factory<DefectQueryPresenter> {
  /**
   * Runs after the constructor, so any field injection on the presenter sees an object that is
   * already built.
   */
  private final MembersInjector<DefectQueryPresenter> defectQueryPresenterMembersInjector;

  private final Provider<DefectRepository> defectRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  /**
   * The only Long among the dependencies; it becomes the presenter's fourth constructor argument.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<ObjectModelRepository> objectModelRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  /**
   * Null providers are caught only when assertions are enabled; otherwise the failure shows up as
   * a NullPointerException in get().
   */
  public DefectQueryPresenter_Factory(
      MembersInjector<DefectQueryPresenter> defectQueryPresenterMembersInjector,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    assert defectQueryPresenterMembersInjector != null;
    this.defectQueryPresenterMembersInjector = defectQueryPresenterMembersInjector;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert objectModelRepositoryProvider != null;
    this.objectModelRepositoryProvider = objectModelRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public DefectQueryPresenter get() {
    // Every provider's get() runs on each call, in constructor order, so the presenter receives
    // whatever instance each provider gives at that moment. An exception from any provider stops
    // the creation.
    return MembersInjectors.injectMembers(
        defectQueryPresenterMembersInjector,
        new DefectQueryPresenter(defectRepositoryProvider.get(), stationsRepositoryProvider.get(), dataDictRepositoryProvider.get(), userIdProvider.get(), devicesRepositoryProvider.get(), userCompanyManagerProvider.get(), objectModelRepositoryProvider.get(), permissionsControllerProvider.get()));
  }

  /**
   * Returns the factory typed as its interface; nothing is cached, so two create calls give two
   * independent factories.
   */
  public static Factory<DefectQueryPresenter> create(
      MembersInjector<DefectQueryPresenter> defectQueryPresenterMembersInjector,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new DefectQueryPresenter_Factory(defectQueryPresenterMembersInjector, defectRepositoryProvider, stationsRepositoryProvider, dataDictRepositoryProvider, userIdProvider, devicesRepositoryProvider, userCompanyManagerProvider, objectModelRepositoryProvider, permissionsControllerProvider);
  }
}
