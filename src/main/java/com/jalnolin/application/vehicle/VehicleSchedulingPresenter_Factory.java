/*
 * Dagger factory for VehicleSchedulingPresenter. get() pulls a VehicleRepository from its
 * provider, passes it to the presenter's constructor and then applies the members injector,
 * returning a new presenter on each call. create() only wraps the constructor.
 */
package com.jalnolin.application.vehicle;

import com.jalnolin.common.data.vehicle.VehicleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VehicleSchedulingPresenter_Factory implements Factory<VehicleSchedulingPresenter> {
  private final MembersInjector<VehicleSchedulingPresenter> vehicleSchedulingPresenterMembersInjector;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public VehicleSchedulingPresenter_Factory(
      MembersInjector<VehicleSchedulingPresenter> vehicleSchedulingPresenterMembersInjector,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    // These checks run only with Java assertions enabled; without them, a null argument surfaces
    // only when get() first uses it.
    assert vehicleSchedulingPresenterMembersInjector != null;
    this.vehicleSchedulingPresenterMembersInjector = vehicleSchedulingPresenterMembersInjector;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public VehicleSchedulingPresenter get() {
    return MembersInjectors.injectMembers(
        vehicleSchedulingPresenterMembersInjector,
        new VehicleSchedulingPresenter(vehicleRepositoryProvider.get()));
  }

  public static Factory<VehicleSchedulingPresenter> create(
      MembersInjector<VehicleSchedulingPresenter> vehicleSchedulingPresenterMembersInjector,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new VehicleSchedulingPresenter_Factory(
        vehicleSchedulingPresenterMembersInjector, vehicleRepositoryProvider);
  }
}
