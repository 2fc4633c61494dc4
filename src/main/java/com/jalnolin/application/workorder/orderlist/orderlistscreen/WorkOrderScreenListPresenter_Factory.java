/*
 * Builds WorkOrderScreenListPresenter on demand. Each get() reads the four constructor values from
 * their providers, creates a new presenter and passes it through the members injector before
 * returning it.
 */
package com.jalnolin.application.workorder.orderlist.orderlistscreen;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WorkOrderScreenListPresenter_Factory implements Factory<WorkOrderScreenListPresenter> {
  private final MembersInjector<WorkOrderScreenListPresenter> workOrderScreenListPresenterMembersInjector;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Long> userIdProvider;

  public WorkOrderScreenListPresenter_Factory(
      MembersInjector<WorkOrderScreenListPresenter> workOrderScreenListPresenterMembersInjector,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider fails later, in get().
    assert workOrderScreenListPresenterMembersInjector != null;
    this.workOrderScreenListPresenterMembersInjector = workOrderScreenListPresenterMembersInjector;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public WorkOrderScreenListPresenter get() {
    // Creates a new instance on every call, with no caching. The user id provider's Long is
    // unboxed, so a null value throws NullPointerException here.
    return MembersInjectors.injectMembers(
        workOrderScreenListPresenterMembersInjector, new WorkOrderScreenListPresenter(dataDictRepositoryProvider.get(), workOrderRepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get()));
  }

  public static Factory<WorkOrderScreenListPresenter> create(
      MembersInjector<WorkOrderScreenListPresenter> workOrderScreenListPresenterMembersInjector,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider) {
    // Does the same as the constructor, for callers that want a Factory-typed result.
    return new WorkOrderScreenListPresenter_Factory(workOrderScreenListPresenterMembersInjector, dataDictRepositoryProvider, workOrderRepositoryProvider, userCompanyManagerProvider, userIdProvider);
  }
}
