/*
 * Supplies PowerConfResponse instances from two providers. Each get() pulls a Retrofit and a
 * Logger from the providers and builds a new PowerConfResponse, and the factory keeps no reference
 * to what it returns.
 */
package com.jalnolin.common.data.powercof;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

public final class PowerConfResponse_Factory implements Factory<PowerConfResponse> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Logger> loggerProvider;

  public PowerConfResponse_Factory(
      Provider<Retrofit> retrofitProvider, Provider<Logger> loggerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PowerConfResponse get() {
    return new PowerConfResponse(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<PowerConfResponse> create(
      Provider<Retrofit> retrofitProvider, Provider<Logger> loggerProvider) {
    return new PowerConfResponse_Factory(retrofitProvider, loggerProvider);
  }
}
