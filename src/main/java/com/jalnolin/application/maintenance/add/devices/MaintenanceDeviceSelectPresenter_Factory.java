/*
 * Builds a MaintenanceDeviceSelectPresenter on demand. Each get() pulls an ObjectModelRepository
 * from its provider and passes it to the constructor. It then runs the members injector on the new
 * object and returns it. The static create method only wraps the constructor, so both routes keep
 * the same two collaborators.
 */
package com.jalnolin.application.maintenance.add.devices;

import com.jalnolin.common.data.objectmodel.ObjectModelRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaintenanceDeviceSelectPresenter_Factory
    implements Factory<MaintenanceDeviceSelectPresenter> {
  private final MembersInjector<MaintenanceDeviceSelectPresenter>
      maintenanceDeviceSelectPresenterMembersInjector;

  private final Provider<ObjectModelRepository> mObjectModelRepositoryProvider;

  public MaintenanceDeviceSelectPresenter_Factory(
      MembersInjector<MaintenanceDeviceSelectPresenter> maintenanceDeviceSelectPresenterMembersInjector,
      Provider<ObjectModelRepository> mObjectModelRepositoryProvider) {
    // assert runs only when the JVM has assertions enabled; without them a null argument is stored
    // and fails later inside get().
    assert maintenanceDeviceSelectPresenterMembersInjector != null;
    this.maintenanceDeviceSelectPresenterMembersInjector =
        maintenanceDeviceSelectPresenterMembersInjector;
    assert mObjectModelRepositoryProvider != null;
    this.mObjectModelRepositoryProvider = mObjectModelRepositoryProvider;
  }

  @Override
  public MaintenanceDeviceSelectPresenter get() {
    // The constructor runs first and field injection second, so injected fields are not yet set
    // inside the constructor. Because of the new, each call returns a fresh presenter.
    return MembersInjectors.injectMembers(
        maintenanceDeviceSelectPresenterMembersInjector,
        new MaintenanceDeviceSelectPresenter(mObjectModelRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor; it gives callers a Factory-typed handle without naming this
   * class.
   */
  public static Factory<MaintenanceDeviceSelectPresenter> create(
      MembersInjector<MaintenanceDeviceSelectPresenter> maintenanceDeviceSelectPresenterMembersInjector,
      Provider<ObjectModelRepository> mObjectModelRepositoryProvider) {
    return new MaintenanceDeviceSelectPresenter_Factory(
        maintenanceDeviceSelectPresenterMembersInjector, mObjectModelRepositoryProvider);
  }
}
