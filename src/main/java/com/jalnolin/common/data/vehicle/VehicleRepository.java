/*
 * Implements the vehicle source contract by delegating to the @Remote source it was given and
 * returning that Observable unchanged.
 */
package com.jalnolin.common.data.vehicle;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.model.Vehicle;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Held once per signed-in user. Vehicles come from the server.
 */
@PerUser
public class VehicleRepository implements VehicleDataSource {

    private final VehicleDataSource mRemoteDataSource;
    private final VehicleDataSource mLocalDataSource;

    @Inject
    public VehicleRepository(@Remote VehicleDataSource remoteDataSource, @Local VehicleDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    @Override
    public Observable<List<Vehicle>> getVehiclesOfCurrentCompany() {
        return mRemoteDataSource.getVehiclesOfCurrentCompany();
    }
}
