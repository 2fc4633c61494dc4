/*
 * Builds VehicleRemoteDataSource objects for Dagger from providers of Retrofit and
 * UserCompanyManager. Each get asks both, Retrofit first, and constructs a new source that makes
 * its service proxy from the Retrofit and keeps the manager for company lookups.
 */
package com.jalnolin.common.data.vehicle.remote;

import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VehicleRemoteDataSource_Factory implements Factory<VehicleRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public VehicleRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public VehicleRemoteDataSource get() {
    // The arguments follow the constructor's order, Retrofit then UserCompanyManager; their types
    // differ, so a swap would not compile.
    return new VehicleRemoteDataSource(retrofitProvider.get(), userCompanyManagerProvider.get());
  }

  public static Factory<VehicleRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new VehicleRemoteDataSource_Factory(retrofitProvider, userCompanyManagerProvider);
  }
}
