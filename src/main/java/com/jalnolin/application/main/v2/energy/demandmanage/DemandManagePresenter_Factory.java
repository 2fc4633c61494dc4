/*
 * Builds DemandManagePresenter for injection: get() calls the empty constructor and passes the
 * result through the stored members injector before returning it. Neither the presenter class nor
 * DemandManageComponent declares a scope, so each get() makes a new presenter.
 */
package com.jalnolin.application.main.v2.energy.demandmanage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DemandManagePresenter_Factory implements Factory<DemandManagePresenter> {
  private final MembersInjector<DemandManagePresenter> demandManagePresenterMembersInjector;

  public DemandManagePresenter_Factory(
      MembersInjector<DemandManagePresenter> demandManagePresenterMembersInjector) {
    assert demandManagePresenterMembersInjector != null;
    this.demandManagePresenterMembersInjector = demandManagePresenterMembersInjector;
  }

  @Override
  public DemandManagePresenter get() {
    return MembersInjectors.injectMembers(
        demandManagePresenterMembersInjector, new DemandManagePresenter());
  }

  public static Factory<DemandManagePresenter> create(
      MembersInjector<DemandManagePresenter> demandManagePresenterMembersInjector) {
    return new DemandManagePresenter_Factory(demandManagePresenterMembersInjector);
  }
}
