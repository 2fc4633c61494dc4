/*
 * Builds a VehiclePickerPresenter on each get() from the application and vehicle repository
 * providers, then runs the members injector on it; create() only stores the three.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import android.app.Application;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VehiclePickerPresenter_Factory implements Factory<VehiclePickerPresenter> {
  private final MembersInjector<VehiclePickerPresenter> vehiclePickerPresenterMembersInjector;

  private final Provider<Application> applicationProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public VehiclePickerPresenter_Factory(
      MembersInjector<VehiclePickerPresenter> vehiclePickerPresenterMembersInjector,
      Provider<Application> applicationProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    // Assertions only check when enabled in the JVM; otherwise nulls are stored unchanged.
    assert vehiclePickerPresenterMembersInjector != null;
    this.vehiclePickerPresenterMembersInjector = vehiclePickerPresenterMembersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public VehiclePickerPresenter get() {
    // Each call resolves both providers again and returns a new presenter; injectMembers returns
    // that same instance after injection.
    return MembersInjectors.injectMembers(
        vehiclePickerPresenterMembersInjector, new VehiclePickerPresenter(applicationProvider.get(), vehicleRepositoryProvider.get()));
  }

  public static Factory<VehiclePickerPresenter> create(
      MembersInjector<VehiclePickerPresenter> vehiclePickerPresenterMembersInjector,
      Provider<Application> applicationProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    // Providers are stored, not asked, until get().
    return new VehiclePickerPresenter_Factory(vehiclePickerPresenterMembersInjector, applicationProvider, vehicleRepositoryProvider);
  }
}
