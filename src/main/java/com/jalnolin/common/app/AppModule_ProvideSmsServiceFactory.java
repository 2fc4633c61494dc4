package com.jalnolin.common.app;

import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.thirdparty.sms.SmsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSmsServiceFactory implements Factory<SmsService> {
  private final AppModule module;
  private final Provider<SmsServiceImpl> smsServiceProvider;

  public AppModule_ProvideSmsServiceFactory(AppModule module, Provider<SmsServiceImpl> smsServiceProvider) {
    assert module != null;
    this.module = module;
    assert smsServiceProvider != null;
    this.smsServiceProvider = smsServiceProvider;
  }

  @Override
  public SmsService get() {
    return Preconditions.checkNotNull(
        module.provideSmsService(smsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmsService> create(AppModule module, Provider<SmsServiceImpl> smsServiceProvider) {
    return new AppModule_ProvideSmsServiceFactory(module, smsServiceProvider);
  }
}
