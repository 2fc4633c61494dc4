/*
 * Dagger Factory for MaintenanceRespository: each get() pulls a Retrofit from the provider and
 * constructs a new repository with it. The static create method builds the factory from that
 * provider.
 */
package com.jalnolin.common.data.maintenance;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MaintenanceRespository_Factory implements Factory<MaintenanceRespository> {
    private final Provider<Retrofit> retrofitProvider;

    public MaintenanceRespository_Factory(Provider<Retrofit> retrofitProvider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider fails
        // later, inside get().
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MaintenanceRespository get() {
        return new MaintenanceRespository(retrofitProvider.get());
    }

    public static Factory<MaintenanceRespository> create(Provider<Retrofit> retrofitProvider) {
        return new MaintenanceRespository_Factory(retrofitProvider);
    }
}
