/*
 * A Dagger factory that builds a new QiniuServiceImpl on each get call. It takes a Context and a
 * Retrofit from its providers at that moment. create is the static way to wrap them.
 */
package com.jalnolin.common.thirdparty.qiniu;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QiniuServiceImpl_Factory implements Factory<QiniuServiceImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<Retrofit> retrofitProvider;

  public QiniuServiceImpl_Factory(Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider) {
    // These asserts are checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QiniuServiceImpl get() {
    // Both providers are asked again on every call, and no instance is kept.
    return new QiniuServiceImpl(contextProvider.get(), retrofitProvider.get());
  }

  public static Factory<QiniuServiceImpl> create(Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider) {
    return new QiniuServiceImpl_Factory(contextProvider, retrofitProvider);
  }
}
