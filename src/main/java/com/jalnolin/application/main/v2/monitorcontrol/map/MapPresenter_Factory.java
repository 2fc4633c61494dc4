/*
 * Builds MapPresenter objects for Dagger. The constructor stores one members injector and sixteen
 * providers. Each get() call takes a value from every provider, passes them in a fixed order to
 * the MapPresenter constructor, and then runs the members injector on the new object before
 * returning it. create() is a static entry point that only wraps the constructor. Between calls
 * the only state kept is the stored providers, so their own scoping decides whether get() returns
 * the same repositories or new ones.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map;

import android.content.Context;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Nothing is cached here: each get() builds a new MapPresenter, though the objects it receives may
 * be shared if their providers return the same instance.
 */
public final class MapPresenter_Factory implements Factory<MapPresenter> {
  /**
   * Applied after construction, so any field or method injections on MapPresenter run on the
   * already-built object and can overwrite what the constructor set.
   */
  private final MembersInjector<MapPresenter> mapPresenterMembersInjector;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<HisDataRepository> hisDataRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MeasRepository> measRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * A station list bound on its own, separate from the StationsRepository provider, and passed to
   * the presenter as it is on each get().
   */
  private final Provider<List<Station>> stationsProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<RealDataRepository> realDataRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  /**
   * Boxed because providers carry objects; get() calls longValue() on it, so a provider that
   * returns null makes get() throw NullPointerException.
   */
  private final Provider<Long> userIdProvider;

  public MapPresenter_Factory(
      MembersInjector<MapPresenter> mapPresenterMembersInjector,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider,
      Provider<MeasRepository> measRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<List<Station>> stationsProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<RealDataRepository> realDataRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<Long> userIdProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // silently and fails later with NullPointerException inside get().
    assert mapPresenterMembersInjector != null;
    this.mapPresenterMembersInjector = mapPresenterMembersInjector;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert hisDataRepositoryProvider != null;
    this.hisDataRepositoryProvider = hisDataRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert measRepositoryProvider != null;
    this.measRepositoryProvider = measRepositoryProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert stationsProvider != null;
    this.stationsProvider = stationsProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    assert realDataRepositoryProvider != null;
    this.realDataRepositoryProvider = realDataRepositoryProvider;
    assert resourceRepositoryProvider != null;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public MapPresenter get() {
    // The argument order must match the MapPresenter constructor exactly. Adding a dependency
    // means adding a field, a constructor parameter, a create() parameter and an argument here,
    // all in the same position.
    return MembersInjectors.injectMembers(
        mapPresenterMembersInjector,
        new MapPresenter(
            dataDictRepositoryProvider.get(),
            stationsRepositoryProvider.get(),
            hisDataRepositoryProvider.get(),
            rxBusProvider.get(),
            contextProvider.get(),
            measRepositoryProvider.get(),
            vehicleRepositoryProvider.get(),
            stationsProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get(),
            locationRepositoryProvider.get(),
            workOrderRepositoryProvider.get(),
            inspectionRepositoryProvider.get(),
            realDataRepositoryProvider.get(),
            resourceRepositoryProvider.get(),
            userIdProvider.get().longValue()));
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static Factory<MapPresenter> create(
      MembersInjector<MapPresenter> mapPresenterMembersInjector,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider,
      Provider<MeasRepository> measRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<List<Station>> stationsProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<RealDataRepository> realDataRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<Long> userIdProvider) {
    return new MapPresenter_Factory(
        mapPresenterMembersInjector,
        dataDictRepositoryProvider,
        stationsRepositoryProvider,
        hisDataRepositoryProvider,
        rxBusProvider,
        contextProvider,
        measRepositoryProvider,
        vehicleRepositoryProvider,
        stationsProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider,
        locationRepositoryProvider,
        workOrderRepositoryProvider,
        inspectionRepositoryProvider,
        realDataRepositoryProvider,
        resourceRepositoryProvider,
        userIdProvider);
  }
}
