/*
 * Binds the VehicleDataSource interface twice with per-user scope. @Local goes to a
 * VehicleLocalDataSource the method constructs itself, and @Remote goes to the
 * VehicleRemoteDataSource that Dagger injects, returned unchanged.
 */
package com.jalnolin.common.data.vehicle;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.vehicle.local.VehicleLocalDataSource;
import com.jalnolin.common.data.vehicle.remote.VehicleRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class VehicleRepositoryModule {

    @Provides
    @PerUser
    @Local
    VehicleDataSource provideVehicleLocalDataSource() {
        // Built with new rather than injected, since VehicleLocalDataSource declares no @Inject
        // constructor.
        return new VehicleLocalDataSource();
    }

    @Provides
    @PerUser
    @Remote
    VehicleDataSource provideVehicleRemoteDataSource(VehicleRemoteDataSource dataSource) {
        return dataSource;
    }
}
