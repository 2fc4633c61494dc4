/*
 * Dagger factory for InspectionRepository, which combines the local and remote inspection data
 * sources with QiniuService, the Application and a log4j Logger. The five providers are kept in
 * the order of the repository's constructor, and each get() reads all five again. A new repository
 * is therefore built per call, while any sharing of its parts depends on the providers' scopes.
 */
package com.jalnolin.common.data.inspection;

import android.app.Application;
import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource;
import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class InspectionRepository_Factory implements Factory<InspectionRepository> {
  private final Provider<InspectionLocalDataSource> inspectionLocalDataSourceProvider;

  private final Provider<InspectionRemoteDataSource> inspectionRemoteDataSourceProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  /**
   * Supplies the Application that is passed as the repository's fourth constructor argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Logger> loggerProvider;

  public InspectionRepository_Factory(
      Provider<InspectionLocalDataSource> inspectionLocalDataSourceProvider,
      Provider<InspectionRemoteDataSource> inspectionRemoteDataSourceProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<Application> contextProvider,
      Provider<Logger> loggerProvider) {
    assert inspectionLocalDataSourceProvider != null;
    this.inspectionLocalDataSourceProvider = inspectionLocalDataSourceProvider;
    assert inspectionRemoteDataSourceProvider != null;
    this.inspectionRemoteDataSourceProvider = inspectionRemoteDataSourceProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InspectionRepository get() {
    // Argument order follows InspectionRepository's constructor: local source, remote source,
    // QiniuService, Application, Logger. Unlike the Graph and Feedback factories, all five
    // provider types here differ.
    return new InspectionRepository(inspectionLocalDataSourceProvider.get(), inspectionRemoteDataSourceProvider.get(), qiniuServiceProvider.get(), contextProvider.get(), loggerProvider.get());
  }

  public static Factory<InspectionRepository> create(
      Provider<InspectionLocalDataSource> inspectionLocalDataSourceProvider,
      Provider<InspectionRemoteDataSource> inspectionRemoteDataSourceProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<Application> contextProvider,
      Provider<Logger> loggerProvider) {
    return new InspectionRepository_Factory(inspectionLocalDataSourceProvider, inspectionRemoteDataSourceProvider, qiniuServiceProvider, contextProvider, loggerProvider);
  }
}
