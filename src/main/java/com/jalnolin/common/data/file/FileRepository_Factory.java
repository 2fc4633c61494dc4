/*
 * Dagger Factory that builds a new FileRepository on each get(), taking the Retrofit from its
 * provider at that moment; it caches no instance itself.
 */
package com.jalnolin.common.data.file;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public FileRepository_Factory(Provider<Retrofit> retrofitProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider is stored and get()
    // fails.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileRepository get() {
    return new FileRepository(retrofitProvider.get());
  }

  public static Factory<FileRepository> create(Provider<Retrofit> retrofitProvider) {
    return new FileRepository_Factory(retrofitProvider);
  }
}
