/*
 * Local-side VehicleDataSource, created directly by VehicleRepositoryModule and bound there under
 * @Local with per-user scope.
 */
package com.jalnolin.common.data.vehicle.local;

import com.jalnolin.common.data.vehicle.VehicleDataSource;
import com.jalnolin.common.model.Vehicle;

import java.util.List;

import rx.Observable;

public class VehicleLocalDataSource implements VehicleDataSource {

    @Override
    public Observable<List<Vehicle>> getVehiclesOfCurrentCompany() {
        return null;
    }
}
