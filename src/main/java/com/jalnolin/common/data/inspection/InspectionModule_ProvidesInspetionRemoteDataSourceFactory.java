/*
 * Dagger factory for the @Remote InspectionRemoteDataSource binding. get() takes an instance from
 * dataSourceProvider and returns it unchanged through providesInspetionRemoteDataSource. If that
 * yields null, it throws a NullPointerException with the given message.
 */
package com.jalnolin.common.data.inspection;

import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionModule_ProvidesInspetionRemoteDataSourceFactory implements Factory<InspectionRemoteDataSource> {
  private final InspectionModule module;

  private final Provider<InspectionRemoteDataSource> dataSourceProvider;

  public InspectionModule_ProvidesInspetionRemoteDataSourceFactory(
      InspectionModule module,
      Provider<InspectionRemoteDataSource> dataSourceProvider) {
    // These asserts guard construction only when assertions are enabled; otherwise a null module
    // is stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InspectionRemoteDataSource get() {
    return Preconditions.checkNotNull(
        module.providesInspetionRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionRemoteDataSource> create(
      InspectionModule module,
      Provider<InspectionRemoteDataSource> dataSourceProvider) {
    return new InspectionModule_ProvidesInspetionRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
