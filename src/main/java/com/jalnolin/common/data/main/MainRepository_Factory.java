/*
 * Dagger factory that creates a new MainRepository on each get(), built from whatever
 * MainDataSource the stored provider returns at that moment.
 */
package com.jalnolin.common.data.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<MainDataSource> mainDataSourceRemoteProvider;

  public MainRepository_Factory(
      Provider<MainDataSource> mainDataSourceRemoteProvider) {
    // This check runs only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException in get().
    assert mainDataSourceRemoteProvider != null;
    this.mainDataSourceRemoteProvider = mainDataSourceRemoteProvider;
  }

  @Override
  public MainRepository get() {
    return new MainRepository(mainDataSourceRemoteProvider.get());
  }

  public static Factory<MainRepository> create(
      Provider<MainDataSource> mainDataSourceRemoteProvider) {
    return new MainRepository_Factory(mainDataSourceRemoteProvider);
  }
}
