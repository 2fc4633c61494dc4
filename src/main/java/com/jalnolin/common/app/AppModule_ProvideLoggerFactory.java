package com.jalnolin.common.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.apache.log4j.Logger;

public final class AppModule_ProvideLoggerFactory implements Factory<Logger> {
  private final AppModule module;

  public AppModule_ProvideLoggerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Logger get() {
    return Preconditions.checkNotNull(
        module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Logger> create(AppModule module) {
    return new AppModule_ProvideLoggerFactory(module);
  }
}
