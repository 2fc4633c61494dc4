/*
 * Dagger factory for AddCompanyPresenter. It holds one Provider per constructor argument plus a
 * members injector. Each get() call builds a new presenter from the providers' current values and
 * then runs member injection on it. create is a static shortcut to the constructor. The
 * constructor checks each argument for null with assert, which only runs when the JVM has
 * assertions enabled.
 */
package com.jalnolin.application.company.addcompany;

import android.support.v4.app.FragmentManager;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddCompanyPresenter_Factory implements Factory<AddCompanyPresenter> {
  /**
   * Applied to every instance get() returns, after the constructor has run.
   */
  private final MembersInjector<AddCompanyPresenter> addCompanyPresenterMembersInjector;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * appType and userId arrive boxed; get() unboxes them into the constructor's int and long, so a
   * provider returning null throws NullPointerException there.
   */
  private final Provider<Integer> appTypeProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public AddCompanyPresenter_Factory(
      MembersInjector<AddCompanyPresenter> addCompanyPresenterMembersInjector,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<Integer> appTypeProvider,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // Without -ea these asserts are skipped, and a null provider is stored and only fails when
    // get() calls it.
    assert addCompanyPresenterMembersInjector != null;
    this.addCompanyPresenterMembersInjector = addCompanyPresenterMembersInjector;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public AddCompanyPresenter get() {
    // Each provider's get() is called in constructor-argument order on every call, so every
    // presenter requests its own set of dependencies; whether those are shared instances depends
    // on their own bindings.
    return MembersInjectors.injectMembers(
        addCompanyPresenterMembersInjector,
        new AddCompanyPresenter(qiniuServiceProvider.get(), sysManRepositoryProvider.get(), fragmentManagerProvider.get(), permissionsControllerProvider.get(), mainRepositoryProvider.get(), appTypeProvider.get(), userIdProvider.get(), userCompanyManagerProvider.get()));
  }

  /**
   * Returns a new factory on each call, with the same null asserts as the constructor.
   */
  public static Factory<AddCompanyPresenter> create(
      MembersInjector<AddCompanyPresenter> addCompanyPresenterMembersInjector,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<Integer> appTypeProvider,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new AddCompanyPresenter_Factory(addCompanyPresenterMembersInjector, qiniuServiceProvider, sysManRepositoryProvider, fragmentManagerProvider, permissionsControllerProvider, mainRepositoryProvider, appTypeProvider, userIdProvider, userCompanyManagerProvider);
  }
}
