package com.jalnolin.common.app;

import com.jalnolin.common.thirdparty.sms.SmsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSmsServiceFactory implements Factory<SmsService> {
  private final AppModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideSmsServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmsService get() {
    return Preconditions.checkNotNull(
        module.provideSmsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmsService> create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideSmsServiceFactory(module, retrofitProvider);
  }
}
