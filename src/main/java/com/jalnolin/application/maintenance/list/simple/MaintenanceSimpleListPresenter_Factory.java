/*
 * Builds MaintenanceSimpleListPresenter objects for Dagger. The presenter is created through its
 * no-argument constructor, so every dependency it receives comes from the stored member injector,
 * which get() applies to each new instance before returning it.
 */
package com.jalnolin.application.maintenance.list.simple;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MaintenanceSimpleListPresenter_Factory implements Factory<MaintenanceSimpleListPresenter> {
  private final MembersInjector<MaintenanceSimpleListPresenter> maintenanceSimpleListPresenterMembersInjector;

  public MaintenanceSimpleListPresenter_Factory(MembersInjector<MaintenanceSimpleListPresenter> maintenanceSimpleListPresenterMembersInjector) {  
    assert maintenanceSimpleListPresenterMembersInjector != null;
    this.maintenanceSimpleListPresenterMembersInjector = maintenanceSimpleListPresenterMembersInjector;
  }

  @Override
  public MaintenanceSimpleListPresenter get() {
    // Returns a fresh presenter on each call. The presenter's injected members are set only after
    // the constructor has finished.
    return MembersInjectors.injectMembers(
        maintenanceSimpleListPresenterMembersInjector, 
        new MaintenanceSimpleListPresenter());
  }

  public static Factory<MaintenanceSimpleListPresenter> create(MembersInjector<MaintenanceSimpleListPresenter> maintenanceSimpleListPresenterMembersInjector) {  
    return new MaintenanceSimpleListPresenter_Factory(maintenanceSimpleListPresenterMembersInjector);
  }
}
