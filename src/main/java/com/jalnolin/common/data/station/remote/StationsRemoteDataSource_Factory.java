/*
 * Builds StationsRemoteDataSource for Dagger from five providers: Retrofit, an Integer app type, a
 * Long user id, the UserCompanyManager and a Logger. Each get() asks every provider afresh, so the
 * new data source takes whatever app type and user id those providers yield at that moment.
 */
package com.jalnolin.common.data.station.remote;

import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class StationsRemoteDataSource_Factory implements Factory<StationsRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Provider needs boxed types; this one and userIdProvider below supply the app type and user id,
   * the second and third constructor arguments.
   */
  private final Provider<Integer> appTypeProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Logger> loggerProvider;

  public StationsRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Integer> appTypeProvider,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Logger> loggerProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StationsRemoteDataSource get() {
    // Resolved left to right in constructor order: Retrofit, app type, user id, company manager,
    // logger.
    return new StationsRemoteDataSource(retrofitProvider.get(), appTypeProvider.get(), userIdProvider.get(), userCompanyManagerProvider.get(), loggerProvider.get());
  }

  public static Factory<StationsRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Integer> appTypeProvider,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Logger> loggerProvider) {
    return new StationsRemoteDataSource_Factory(retrofitProvider, appTypeProvider, userIdProvider, userCompanyManagerProvider, loggerProvider);
  }
}
