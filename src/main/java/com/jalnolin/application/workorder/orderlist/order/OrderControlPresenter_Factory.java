/*
 * Creates an OrderControlPresenter with its no-argument constructor and then runs the members
 * injector over it; every get returns a new presenter.
 */
package com.jalnolin.application.workorder.orderlist.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderControlPresenter_Factory implements Factory<OrderControlPresenter> {
  private final MembersInjector<OrderControlPresenter> orderControlPresenterMembersInjector;

  public OrderControlPresenter_Factory(
      MembersInjector<OrderControlPresenter> orderControlPresenterMembersInjector) {
    // Checked only when assertions are enabled.
    assert orderControlPresenterMembersInjector != null;
    this.orderControlPresenterMembersInjector = orderControlPresenterMembersInjector;
  }

  @Override
  public OrderControlPresenter get() {
    // The injector runs after construction, so injected fields are set on the finished instance.
    return MembersInjectors.injectMembers(
        orderControlPresenterMembersInjector, new OrderControlPresenter());
  }

  public static Factory<OrderControlPresenter> create(
      MembersInjector<OrderControlPresenter> orderControlPresenterMembersInjector) {
    return new OrderControlPresenter_Factory(orderControlPresenterMembersInjector);
  }
}
