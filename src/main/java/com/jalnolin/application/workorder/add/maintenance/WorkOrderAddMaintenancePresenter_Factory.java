/*
 * Builds WorkOrderAddMaintenancePresenter instances from six dependency providers plus a members
 * injector. Each get() takes one value from every provider and passes them to the presenter
 * constructor. It then runs the members injector on the new presenter to fill any injected fields,
 * and returns that same presenter. create and the constructor take the same seven arguments in the
 * same order and only store them.
 */
package com.jalnolin.application.workorder.add.maintenance;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.add.WorkOrderAddHelper;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkOrderAddMaintenancePresenter_Factory
    implements Factory<WorkOrderAddMaintenancePresenter> {
  /**
   * This injector runs after construction, so field injection happens on a fully built presenter.
   * Injected fields are therefore still unset while the constructor body runs.
   */
  private final MembersInjector<WorkOrderAddMaintenancePresenter>
      workOrderAddMaintenancePresenterMembersInjector;

  private final Provider<WorkOrderAddHelper> workOrderAddHelperProvider;

  private final Provider<MaintenanceRespository> maintenanceRespositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<DataDictRepository> dictRepositoryProvider;

  /**
   * The name says response, but this provider supplies the DefectRepository that get() passes as
   * the fifth constructor argument.
   */
  private final Provider<DefectRepository> defectResponseProvider;

  private final Provider<CheckInUtils> mCheckInUtilsProvider;

  public WorkOrderAddMaintenancePresenter_Factory(
      MembersInjector<WorkOrderAddMaintenancePresenter>
          workOrderAddMaintenancePresenterMembersInjector,
      Provider<WorkOrderAddHelper> workOrderAddHelperProvider,
      Provider<MaintenanceRespository> maintenanceRespositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<DataDictRepository> dictRepositoryProvider,
      Provider<DefectRepository> defectResponseProvider,
      Provider<CheckInUtils> mCheckInUtilsProvider) {
    // These asserts guard against null collaborators only with assertions enabled. Without them a
    // null is kept and fails later, on the first get().
    assert workOrderAddMaintenancePresenterMembersInjector != null;
    this.workOrderAddMaintenancePresenterMembersInjector =
        workOrderAddMaintenancePresenterMembersInjector;
    assert workOrderAddHelperProvider != null;
    this.workOrderAddHelperProvider = workOrderAddHelperProvider;
    assert maintenanceRespositoryProvider != null;
    this.maintenanceRespositoryProvider = maintenanceRespositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert dictRepositoryProvider != null;
    this.dictRepositoryProvider = dictRepositoryProvider;
    assert defectResponseProvider != null;
    this.defectResponseProvider = defectResponseProvider;
    assert mCheckInUtilsProvider != null;
    this.mCheckInUtilsProvider = mCheckInUtilsProvider;
  }

  @Override
  public WorkOrderAddMaintenancePresenter get() {
    // The six get() calls run left to right, in the presenter constructor's parameter order:
    // helper, maintenance repository, company manager, dictionary repository, defect repository,
    // check-in utils. The presenter returned by injectMembers is the one built here, now with its
    // fields injected. A new presenter is built on every call.
    return MembersInjectors.injectMembers(
        workOrderAddMaintenancePresenterMembersInjector,
        new WorkOrderAddMaintenancePresenter(
            workOrderAddHelperProvider.get(),
            maintenanceRespositoryProvider.get(),
            userCompanyManagerProvider.get(),
            dictRepositoryProvider.get(),
            defectResponseProvider.get(),
            mCheckInUtilsProvider.get()));
  }

  public static Factory<WorkOrderAddMaintenancePresenter> create(
      MembersInjector<WorkOrderAddMaintenancePresenter>
          workOrderAddMaintenancePresenterMembersInjector,
      Provider<WorkOrderAddHelper> workOrderAddHelperProvider,
      Provider<MaintenanceRespository> maintenanceRespositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<DataDictRepository> dictRepositoryProvider,
      Provider<DefectRepository> defectResponseProvider,
      Provider<CheckInUtils> mCheckInUtilsProvider) {
    // Nothing is checked or wrapped here beyond the constructor's asserts. The arguments go
    // through unchanged and in the same order.
    return new WorkOrderAddMaintenancePresenter_Factory(
        workOrderAddMaintenancePresenterMembersInjector,
        workOrderAddHelperProvider,
        maintenanceRespositoryProvider,
        userCompanyManagerProvider,
        dictRepositoryProvider,
        defectResponseProvider,
        mCheckInUtilsProvider);
  }
}
