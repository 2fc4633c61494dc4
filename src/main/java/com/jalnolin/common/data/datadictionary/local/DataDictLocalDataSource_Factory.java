/*
 * Creates a fresh DataDictLocalDataSource on every get(), passing an AppDatabaseHelper and a
 * Context from their providers in the constructor's order; the static create() gives a component
 * this factory.
 */
package com.jalnolin.common.data.datadictionary.local;

import android.content.Context;
import com.jalnolin.common.db.AppDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataDictLocalDataSource_Factory implements Factory<DataDictLocalDataSource> {
  private final Provider<AppDatabaseHelper> appDatabaseHelperProvider;

  private final Provider<Context> contextProvider;

  public DataDictLocalDataSource_Factory(
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; with them off, a null provider fails
    // later, at get().
    assert appDatabaseHelperProvider != null;
    this.appDatabaseHelperProvider = appDatabaseHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataDictLocalDataSource get() {
    return new DataDictLocalDataSource(appDatabaseHelperProvider.get(), contextProvider.get());
  }

  public static Factory<DataDictLocalDataSource> create(
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<Context> contextProvider) {
    return new DataDictLocalDataSource_Factory(appDatabaseHelperProvider, contextProvider);
  }
}
