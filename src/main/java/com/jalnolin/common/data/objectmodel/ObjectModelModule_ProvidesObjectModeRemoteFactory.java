/*
 * Dagger factory for the Remote ObjectModeRemoteDataSource binding. Each get() pulls a data source
 * from the provider, passes it through providesObjectModeRemote and returns what comes back.
 */
package com.jalnolin.common.data.objectmodel;

import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObjectModelModule_ProvidesObjectModeRemoteFactory implements Factory<ObjectModeRemoteDataSource> {
  private final ObjectModelModule module;

  private final Provider<ObjectModeRemoteDataSource> dataSourceProvider;

  public ObjectModelModule_ProvidesObjectModeRemoteFactory(
      ObjectModelModule module,
      Provider<ObjectModeRemoteDataSource> dataSourceProvider) {
    // These run only with assertions enabled; without them, a null argument is stored and the
    // NullPointerException appears on the first get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ObjectModeRemoteDataSource get() {
    // providesObjectModeRemote hands back its argument, so a null provider result reaches
    // checkNotNull, which throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesObjectModeRemote(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectModeRemoteDataSource> create(
      ObjectModelModule module,
      Provider<ObjectModeRemoteDataSource> dataSourceProvider) {
    return new ObjectModelModule_ProvidesObjectModeRemoteFactory(module, dataSourceProvider);
  }
}
