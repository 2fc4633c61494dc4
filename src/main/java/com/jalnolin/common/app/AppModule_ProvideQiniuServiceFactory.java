package com.jalnolin.common.app;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.qiniu.QiniuServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideQiniuServiceFactory implements Factory<QiniuService> {
  private final AppModule module;
  private final Provider<QiniuServiceImpl> qiniuServiceProvider;

  public AppModule_ProvideQiniuServiceFactory(AppModule module, Provider<QiniuServiceImpl> qiniuServiceProvider) {
    assert module != null;
    this.module = module;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
  }

  @Override
  public QiniuService get() {
    return Preconditions.checkNotNull(
        module.provideQiniuService(qiniuServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QiniuService> create(AppModule module, Provider<QiniuServiceImpl> qiniuServiceProvider) {
    return new AppModule_ProvideQiniuServiceFactory(module, qiniuServiceProvider);
  }
}
