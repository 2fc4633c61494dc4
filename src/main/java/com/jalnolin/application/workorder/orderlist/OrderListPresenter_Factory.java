/*
 * Builds an OrderListPresenter by taking one value from each of six providers for its constructor,
 * then running the members injector over the new presenter. Each get builds a fresh presenter;
 * nothing is cached here. The constructor and create are two ways to make the same factory.
 */
package com.jalnolin.application.workorder.orderlist;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  /**
   * Applied after construction, so field injection on the presenter happens once the constructor
   * has run.
   */
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private final Provider<WorkOrderRepository> mWorkOrderRepositoryProvider;

  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * A Long binding, passed as the constructor's fourth argument.
   */
  private final Provider<Long> mUserIdProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider,
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> mUserIdProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<SysManRepository> sysManRepositoryProvider) {
    // These asserts check only when assertions are enabled; otherwise null providers are stored as
    // they are.
    assert orderListPresenterMembersInjector != null;
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
    assert mWorkOrderRepositoryProvider != null;
    this.mWorkOrderRepositoryProvider = mWorkOrderRepositoryProvider;
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Argument order must match the presenter constructor: work order repository, data dictionary,
    // company manager, user id, permissions controller, system management repository.
    return MembersInjectors.injectMembers(
        orderListPresenterMembersInjector, new OrderListPresenter(mWorkOrderRepositoryProvider.get(), mDataDictRepositoryProvider.get(), userCompanyManagerProvider.get(), mUserIdProvider.get(), permissionsControllerProvider.get(), sysManRepositoryProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same arguments in the same order.
   */
  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider,
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> mUserIdProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<SysManRepository> sysManRepositoryProvider) {
    return new OrderListPresenter_Factory(orderListPresenterMembersInjector, mWorkOrderRepositoryProvider, mDataDictRepositoryProvider, userCompanyManagerProvider, mUserIdProvider, permissionsControllerProvider, sysManRepositoryProvider);
  }
}
