/*
 * Builds InspectionStationRecordListPresenter objects for Dagger. The constructor stores one
 * members injector and five providers, asserting each is non-null. Each get() takes one value from
 * each provider, passes the values to the presenter's constructor in parameter order, and runs the
 * members injector on the new object before returning it. create is a static form of the
 * constructor and takes the same arguments in the same order. Nothing is cached, so every call to
 * get() builds a new presenter.
 */
package com.jalnolin.application.inspections.recordlist;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InspectionStationRecordListPresenter_Factory implements Factory<InspectionStationRecordListPresenter> {
  private final MembersInjector<InspectionStationRecordListPresenter> inspectionStationRecordListPresenterMembersInjector;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  /**
   * This supplies the Long the presenter receives as its fourth constructor argument.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public InspectionStationRecordListPresenter_Factory(
      MembersInjector<InspectionStationRecordListPresenter> inspectionStationRecordListPresenterMembersInjector,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // Java asserts run only when assertions are enabled at run time. With assertions off, a null
    // argument is stored without complaint and fails later, when get() calls it.
    assert inspectionStationRecordListPresenterMembersInjector != null;
    this.inspectionStationRecordListPresenterMembersInjector = inspectionStationRecordListPresenterMembersInjector;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public InspectionStationRecordListPresenter get() {
    // The provider values must follow the presenter constructor's parameter order, so if that
    // constructor changes, this argument list must change with it. Member injection runs after
    // construction, so no @Inject field is set while the constructor runs.
    return MembersInjectors.injectMembers(
        inspectionStationRecordListPresenterMembersInjector,
        new InspectionStationRecordListPresenter(
            userCompanyManagerProvider.get(),
            inspectionRepositoryProvider.get(),
            dataDictRepositoryProvider.get(),
            userIdProvider.get(),
            permissionsControllerProvider.get()));
  }

  /**
   * This is a static equivalent of the constructor, with the same argument order.
   */
  public static Factory<InspectionStationRecordListPresenter> create(
      MembersInjector<InspectionStationRecordListPresenter> inspectionStationRecordListPresenterMembersInjector,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new InspectionStationRecordListPresenter_Factory(
        inspectionStationRecordListPresenterMembersInjector,
        userCompanyManagerProvider,
        inspectionRepositoryProvider,
        dataDictRepositoryProvider,
        userIdProvider,
        permissionsControllerProvider);
  }
}
