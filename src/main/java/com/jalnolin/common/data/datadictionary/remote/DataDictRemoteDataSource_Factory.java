/*
 * Builds a DataDictRemoteDataSource on every get() from an AppDatabaseHelper and a Retrofit taken
 * from their providers, in the constructor's order; create() hands the factory to a component.
 */
package com.jalnolin.common.data.datadictionary.remote;

import com.jalnolin.common.db.AppDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataDictRemoteDataSource_Factory implements Factory<DataDictRemoteDataSource> {
  private final Provider<AppDatabaseHelper> appDatabaseHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  public DataDictRemoteDataSource_Factory(
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts run only when assertions are enabled; with them off, a null provider fails
    // later, at get().
    assert appDatabaseHelperProvider != null;
    this.appDatabaseHelperProvider = appDatabaseHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataDictRemoteDataSource get() {
    return new DataDictRemoteDataSource(appDatabaseHelperProvider.get(), retrofitProvider.get());
  }

  public static Factory<DataDictRemoteDataSource> create(
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new DataDictRemoteDataSource_Factory(appDatabaseHelperProvider, retrofitProvider);
  }
}
