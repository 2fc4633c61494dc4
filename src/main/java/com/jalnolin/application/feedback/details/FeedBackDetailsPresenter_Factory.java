/*
 * Dagger factory for FeedBackDetailsPresenter. Each get() pulls the application, the Qiniu service
 * and the SysMan repository from their providers and constructs a new presenter with them. It then
 * runs the members injector on that presenter, so any injected fields are filled after
 * construction.
 */
package com.jalnolin.application.feedback.details;

import android.app.Application;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackDetailsPresenter_Factory implements Factory<FeedBackDetailsPresenter> {
  private final MembersInjector<FeedBackDetailsPresenter> feedBackDetailsPresenterMembersInjector;

  private final Provider<Application> contextProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  public FeedBackDetailsPresenter_Factory(
      MembersInjector<FeedBackDetailsPresenter> feedBackDetailsPresenterMembersInjector,
      Provider<Application> contextProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null shows up later, in get().
    assert feedBackDetailsPresenterMembersInjector != null;
    this.feedBackDetailsPresenterMembersInjector = feedBackDetailsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
  }

  @Override
  public FeedBackDetailsPresenter get() {
    // Constructor arguments are resolved first and field injection happens second, so injected
    // fields are not yet set while the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        feedBackDetailsPresenterMembersInjector,
        new FeedBackDetailsPresenter(
            contextProvider.get(), qiniuServiceProvider.get(), sysManRepositoryProvider.get()));
  }

  /**
   * Static entry point used when wiring the graph; it does nothing beyond calling the constructor.
   */
  public static Factory<FeedBackDetailsPresenter> create(
      MembersInjector<FeedBackDetailsPresenter> feedBackDetailsPresenterMembersInjector,
      Provider<Application> contextProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider) {
    return new FeedBackDetailsPresenter_Factory(
        feedBackDetailsPresenterMembersInjector,
        contextProvider,
        qiniuServiceProvider,
        sysManRepositoryProvider);
  }
}
