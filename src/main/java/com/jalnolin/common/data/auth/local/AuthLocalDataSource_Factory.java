/*
 * Creates a fresh AuthLocalDataSource on every get(), pulling a Context and a Logger from their
 * providers; the static create() is how a component obtains this factory.
 */
package com.jalnolin.common.data.auth.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class AuthLocalDataSource_Factory implements Factory<AuthLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public AuthLocalDataSource_Factory(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    // These asserts run only when assertions are enabled; with them off, a null provider fails
    // later, at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AuthLocalDataSource get() {
    return new AuthLocalDataSource(contextProvider.get(), loggerProvider.get());
  }

  public static Factory<AuthLocalDataSource> create(
      Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new AuthLocalDataSource_Factory(contextProvider, loggerProvider);
  }
}
