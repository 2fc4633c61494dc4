/*
 * Fills ProfileActivity's injected fields from four providers: the base-class user manager, the
 * API URI string, the QiniuService and the presenter. injectMembers sets them in that order and
 * calls each provider's get() once per call, while the static helpers set a single field when only
 * that one is needed.
 */
package com.jalnolin.application.settings.profile;

import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<QiniuService> mQiniuServiceProvider;

  private final Provider<ProfilePresenter> mPresenterProvider;

  public ProfileActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<QiniuService> mQiniuServiceProvider,
      Provider<ProfilePresenter> mPresenterProvider) {
    // Each provider is checked with assert, which takes effect only when assertions are enabled.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mQiniuServiceProvider != null;
    this.mQiniuServiceProvider = mQiniuServiceProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<QiniuService> mQiniuServiceProvider,
      Provider<ProfilePresenter> mPresenterProvider) {
    return new ProfileActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, mQiniuServiceProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user manager is delegated to the base-class injector, and the remaining fields are
    // assigned directly from their providers.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mQiniuService = mQiniuServiceProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mQiniuService and leaves the other fields as they are.
   */
  public static void injectMQiniuService(
      ProfileActivity instance, Provider<QiniuService> mQiniuServiceProvider) {
    instance.mQiniuService = mQiniuServiceProvider.get();
  }

  public static void injectMPresenter(
      ProfileActivity instance, Provider<ProfilePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
