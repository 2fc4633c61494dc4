/*
 * Dagger factory for the Local ObjectModeLocalDataSource binding. get() takes an instance from the
 * stored provider, runs it through the module's providesObjectModeLocal and returns it.
 */
package com.jalnolin.common.data.objectmodel;

import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObjectModelModule_ProvidesObjectModeLocalFactory implements Factory<ObjectModeLocalDataSource> {
  private final ObjectModelModule module;

  private final Provider<ObjectModeLocalDataSource> dataSourceProvider;

  public ObjectModelModule_ProvidesObjectModeLocalFactory(
      ObjectModelModule module,
      Provider<ObjectModeLocalDataSource> dataSourceProvider) {
    // These asserts guard the constructor only when assertions are enabled; otherwise a null
    // module or provider is kept and fails in get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ObjectModeLocalDataSource get() {
    // The module method returns its argument, so a null here can come only from the provider;
    // checkNotNull then throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesObjectModeLocal(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectModeLocalDataSource> create(
      ObjectModelModule module,
      Provider<ObjectModeLocalDataSource> dataSourceProvider) {
    return new ObjectModelModule_ProvidesObjectModeLocalFactory(module, dataSourceProvider);
  }
}
