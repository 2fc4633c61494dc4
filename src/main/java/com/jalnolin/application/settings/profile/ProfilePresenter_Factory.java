/*
 * Builds ProfilePresenter instances for Dagger from eleven providers plus a members injector. Each
 * get call takes a value from every provider and passes them to the constructor in that
 * constructor's parameter order. It then hands the new object to the members injector, the step
 * where Dagger performs method injection such as the presenter's setupListener. The factory caches
 * nothing itself, so whether a dependency is shared or new each time depends on the providers it
 * was given. create is a static entry point that just wraps the same arguments in a new factory.
 */
package com.jalnolin.application.settings.profile;

import android.support.v4.app.FragmentManager;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<ProfileContract.View> viewProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Boxed here and unboxed into the constructor's long parameter, so a null from this provider
   * throws NullPointerException in get.
   */
  private final Provider<Long> userIdProvider;

  /**
   * Likewise unboxed into an int parameter, so a null value fails in get.
   */
  private final Provider<Integer> appTypeProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<ProfileContract.View> viewProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Integer> appTypeProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails only when get calls it.
    assert profilePresenterMembersInjector != null;
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mAuthRepositoryProvider != null;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The argument order must match ProfilePresenter's constructor exactly. Several parameters
    // share types with none, but view, user id and app type are told apart only by position and
    // qualifier.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(
            viewProvider.get(),
            qiniuServiceProvider.get(),
            fragmentManagerProvider.get(),
            userDataStoreProvider.get(),
            userManagerProvider.get(),
            userIdProvider.get(),
            appTypeProvider.get(),
            sysManRepositoryProvider.get(),
            mUserCompanyManagerProvider.get(),
            mAuthRepositoryProvider.get(),
            mainRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and returns the factory
   * through its Factory interface.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<ProfileContract.View> viewProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Integer> appTypeProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector,
        viewProvider,
        qiniuServiceProvider,
        fragmentManagerProvider,
        userDataStoreProvider,
        userManagerProvider,
        userIdProvider,
        appTypeProvider,
        sysManRepositoryProvider,
        mUserCompanyManagerProvider,
        mAuthRepositoryProvider,
        mainRepositoryProvider);
  }
}
