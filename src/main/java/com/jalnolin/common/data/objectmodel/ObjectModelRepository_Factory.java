/*
 * Dagger factory for ObjectModelRepository. Each get() asks both stored providers for a data
 * source, local first and remote second, and passes them in that order to a new repository. The
 * factory keeps no instance itself, so two get() calls give two repositories.
 */
package com.jalnolin.common.data.objectmodel;

import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectModelRepository_Factory implements Factory<ObjectModelRepository> {
  private final Provider<ObjectModeLocalDataSource> objectModeLocalDataSourceProvider;

  private final Provider<ObjectModeRemoteDataSource> objectModeRemoteDataSourceProvider;

  public ObjectModelRepository_Factory(
      Provider<ObjectModeLocalDataSource> objectModeLocalDataSourceProvider,
      Provider<ObjectModeRemoteDataSource> objectModeRemoteDataSourceProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is kept, and the failure
    // moves to the first get().
    assert objectModeLocalDataSourceProvider != null;
    this.objectModeLocalDataSourceProvider = objectModeLocalDataSourceProvider;
    assert objectModeRemoteDataSourceProvider != null;
    this.objectModeRemoteDataSourceProvider = objectModeRemoteDataSourceProvider;
  }

  @Override
  public ObjectModelRepository get() {
    return new ObjectModelRepository(objectModeLocalDataSourceProvider.get(), objectModeRemoteDataSourceProvider.get());
  }

  public static Factory<ObjectModelRepository> create(
      Provider<ObjectModeLocalDataSource> objectModeLocalDataSourceProvider,
      Provider<ObjectModeRemoteDataSource> objectModeRemoteDataSourceProvider) {
    return new ObjectModelRepository_Factory(objectModeLocalDataSourceProvider, objectModeRemoteDataSourceProvider);
  }
}
