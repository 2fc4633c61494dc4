package com.jalnolin.common.data.vehicle;

import com.jalnolin.common.model.Vehicle;

import java.util.List;

import rx.Observable;

/**
 * Vehicles of the companies a user works for; every call returns an Rx Observable.
 */
public interface VehicleDataSource {
    Observable<List<Vehicle>> getVehiclesOfCurrentCompany();
}
