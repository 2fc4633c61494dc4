/*
 * Creates WorkOrderDetatilsPresenter from eight providers and a members injector. Each get() asks
 * every provider again and passes the eight values to the presenter's constructor in its parameter
 * order. It then runs the members injector on the new presenter and returns that same instance.
 * The static create is an alternative to calling the constructor.
 */
package com.jalnolin.application.workorder.workorderdetails;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WorkOrderDetatilsPresenter_Factory implements Factory<WorkOrderDetatilsPresenter> {
  /**
   * Runs after construction, so fields it injects are not yet set while the presenter's
   * constructor runs.
   */
  private final MembersInjector<WorkOrderDetatilsPresenter> workOrderDetatilsPresenterMembersInjector;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Source of the DetatilsBean handed to each new presenter. Whether two presenters share one bean
   * depends on this provider.
   */
  private final Provider<DetatilsBean> beanProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<EventsRepository> mEventsRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * Parameters are in the same order as create's, and create passes them straight through.
   */
  public WorkOrderDetatilsPresenter_Factory(
      MembersInjector<WorkOrderDetatilsPresenter> workOrderDetatilsPresenterMembersInjector,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DetatilsBean> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<EventsRepository> mEventsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // Each null check is a Java assert, so it runs only when assertions are enabled. Otherwise a
    // null provider or injector surfaces at the first get().
    assert workOrderDetatilsPresenterMembersInjector != null;
    this.workOrderDetatilsPresenterMembersInjector = workOrderDetatilsPresenterMembersInjector;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert mEventsRepositoryProvider != null;
    this.mEventsRepositoryProvider = mEventsRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public WorkOrderDetatilsPresenter get() {
    // Arguments follow the presenter constructor: user data store, bean, work order repository,
    // dictionary repository, upload service, events repository, permissions controller, user
    // company manager. injectMembers returns the instance it was given, after injecting it.
    return MembersInjectors.injectMembers(
        workOrderDetatilsPresenterMembersInjector, new WorkOrderDetatilsPresenter(userDataStoreProvider.get(), beanProvider.get(), workOrderRepositoryProvider.get(), dataDictRepositoryProvider.get(), qiniuServiceProvider.get(), mEventsRepositoryProvider.get(), permissionsControllerProvider.get(), userCompanyManagerProvider.get()));
  }

  /**
   * Same arguments and order as the constructor, to which it forwards.
   */
  public static Factory<WorkOrderDetatilsPresenter> create(
      MembersInjector<WorkOrderDetatilsPresenter> workOrderDetatilsPresenterMembersInjector,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DetatilsBean> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<EventsRepository> mEventsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new WorkOrderDetatilsPresenter_Factory(workOrderDetatilsPresenterMembersInjector, userDataStoreProvider, beanProvider, workOrderRepositoryProvider, dataDictRepositoryProvider, qiniuServiceProvider, mEventsRepositoryProvider, permissionsControllerProvider, userCompanyManagerProvider);
  }
}
