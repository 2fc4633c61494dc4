/*
 * Builds EditElecTestPresenter instances for Dagger. The constructor stores one Provider for each
 * presenter constructor argument, plus a MembersInjector. Each get() call takes a fresh value from
 * every provider, passes the values in the constructor's order, and runs member injection on the
 * result. create is a static shortcut to the constructor, and the factory keeps no other state.
 */
package com.jalnolin.application.electricaltest.editelectest;

import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditElecTestPresenter_Factory implements Factory<EditElecTestPresenter> {
  /**
   * Runs field and method injection on each presenter after it is constructed.
   */
  private final MembersInjector<EditElecTestPresenter> editElecTestPresenterMembersInjector;

  /**
   * Each get() pulls a Container from here, so how long a Container lives depends on this
   * provider's scope.
   */
  private final Provider<Container> containerProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  public EditElecTestPresenter_Factory(
      MembersInjector<EditElecTestPresenter> editElecTestPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    // These null checks are active only with Java assertions enabled. Otherwise a null provider is
    // stored and fails later in get().
    assert editElecTestPresenterMembersInjector != null;
    this.editElecTestPresenterMembersInjector = editElecTestPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  @Override
  public EditElecTestPresenter get() {
    // Nothing is cached: every call constructs a new presenter. The six provider values are
    // fetched in the constructor's parameter order before member injection runs.
    return MembersInjectors.injectMembers(
        editElecTestPresenterMembersInjector,
        new EditElecTestPresenter(
            containerProvider.get(),
            qiniuServiceProvider.get(),
            stationsRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get(),
            workOrderRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, so the arguments must keep the same order.
   */
  public static Factory<EditElecTestPresenter> create(
      MembersInjector<EditElecTestPresenter> editElecTestPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    return new EditElecTestPresenter_Factory(
        editElecTestPresenterMembersInjector,
        containerProvider,
        qiniuServiceProvider,
        stationsRepositoryProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider,
        workOrderRepositoryProvider);
  }
}
