/*
 * Supplies ResourceRepository instances to Dagger from three providers. Each call to get pulls the
 * current Retrofit, Logger and api string and constructs a new repository, so any reuse depends on
 * the component's scoping. The asserts reject null providers only when Java assertions are
 * enabled, and create is a static shortcut for the constructor.
 */
package com.jalnolin.common.data.resource;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

public final class ResourceRepository_Factory implements Factory<ResourceRepository> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<String> apiProvider;

  public ResourceRepository_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider,
      Provider<String> apiProvider) {  
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResourceRepository get() {  
    return new ResourceRepository(retrofitProvider.get(), loggerProvider.get(), apiProvider.get());
  }

  public static Factory<ResourceRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider,
      Provider<String> apiProvider) {  
    return new ResourceRepository_Factory(retrofitProvider, loggerProvider, apiProvider);
  }
}
