/*
 * Supplies Dagger with a DevicesLocalDataSource: on each get() it fetches a Context and a Logger
 * from their providers and passes them to the injected constructor, so every get() yields a new
 * instance.
 */
package com.jalnolin.common.data.device.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class DevicesLocalDataSource_Factory implements Factory<DevicesLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public DevicesLocalDataSource_Factory(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    // The asserts check the providers only when assertions are enabled; the providers themselves
    // are not called until get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DevicesLocalDataSource get() {
    return new DevicesLocalDataSource(contextProvider.get(), loggerProvider.get());
  }

  public static Factory<DevicesLocalDataSource> create(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new DevicesLocalDataSource_Factory(contextProvider, loggerProvider);
  }
}
