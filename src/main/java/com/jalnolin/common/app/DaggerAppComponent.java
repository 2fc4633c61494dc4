package com.jalnolin.common.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.qiniu.QiniuServiceImpl_Factory;
import com.jalnolin.common.thirdparty.sms.SmsService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<AppConfig> provideAppConfigProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<QiniuService> provideQiniuServiceProvider;

  private Provider<SmsService> provideSmsServiceProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    this.provideAppConfigProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppConfigFactory.create(
                builder.appModule, provideContextProvider, provideSharedPreferencesProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(builder.appModule, provideAppConfigProvider));

    this.provideRxBusProvider =
        DoubleCheck.provider(AppModule_ProvideRxBusFactory.create(builder.appModule));

    this.provideLoggerProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerFactory.create(builder.appModule));

    this.provideQiniuServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideQiniuServiceFactory.create(
                builder.appModule,
                QiniuServiceImpl_Factory.create(provideContextProvider, provideRetrofitProvider)));

    this.provideSmsServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideSmsServiceFactory.create(builder.appModule, provideRetrofitProvider));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public AppConfig applicationConfig() {
    return provideAppConfigProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return provideRxBusProvider.get();
  }

  @Override
  public Logger logger() {
    return provideLoggerProvider.get();
  }

  @Override
  public QiniuService qiniuService() {
    return provideQiniuServiceProvider.get();
  }

  @Override
  public SmsService smsService() {
    return provideSmsServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
