/*
 * Fills a ScannerActivity's injected fields from four providers. injectMembers first passes the
 * user manager to the base activity's injector, then pulls the API URI, permissions controller and
 * company manager from their own providers. create is a factory for the same object, and the two
 * static helpers each set one field. Providers are queried on every injection, so each call takes
 * whatever the provider returns at that moment.
 */
package com.zxing.activity;

import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  /**
   * These are stored in the same order as the constructor and create arguments; the asserts catch
   * a null provider only when assertions are enabled.
   */
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<PermissionsController> mPermissionsControllerProvider;
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  public ScannerActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
  }

  public static MembersInjector<ScannerActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    return new ScannerActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, mPermissionsControllerProvider, mUserCompanyManagerProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // Fails fast on a null activity before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's own injector sets its user manager, so that class's injection logic is
    // reused here.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }

  /**
   * Each static helper sets one field from its provider and does not check the instance for null.
   */
  public static void injectMPermissionsController(ScannerActivity instance, Provider<PermissionsController> mPermissionsControllerProvider) {
    instance.mPermissionsController = mPermissionsControllerProvider.get();
  }

  public static void injectMUserCompanyManager(ScannerActivity instance, Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }
}
