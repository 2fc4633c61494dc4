/*
 * Fills an McuInfoActivity's injected fields from five providers. The caller supplies the
 * providers once, through the constructor or create. Each injectMembers call then takes a fresh
 * value from every provider. The user manager is set through BaseUserActivity_MembersInjector, and
 * the other four fields are assigned directly. The static inject methods each set a single field
 * from a given provider.
 */
package com.jalnolin.application.mcu.v2;

import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class McuInfoActivity_MembersInjector implements MembersInjector<McuInfoActivity> {
  private final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the String stored in the activity's mApiUri field.
   */
  private final Provider<String> mApiUriProvider;

  private final Provider<DataSetRepository> mDataSetRepositoryProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  /**
   * Each provider is checked with assert, and the check only runs when assertions are enabled; a
   * null provider would otherwise fail later, in injectMembers.
   */
  public McuInfoActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<DataSetRepository> mDataSetRepositoryProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mDataSetRepositoryProvider != null;
    this.mDataSetRepositoryProvider = mDataSetRepositoryProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
  }

  public static MembersInjector<McuInfoActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<DataSetRepository> mDataSetRepositoryProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {    return new McuInfoActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, mDataSetRepositoryProvider, mPermissionsControllerProvider, mUserCompanyManagerProvider);
  }

  @Override
  public void injectMembers(McuInfoActivity instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, through its own injector, before the four fields
    // below.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // Each get() is called on every injection, so what the activity receives depends on each
    // provider's own scoping.
    instance.mApiUri = mApiUriProvider.get();
    instance.mDataSetRepository = mDataSetRepositoryProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }

  /**
   * Sets one field without touching the others; each call takes a new value from the provider.
   */
  public static void injectMDataSetRepository(
      McuInfoActivity instance, Provider<DataSetRepository> mDataSetRepositoryProvider) {
    instance.mDataSetRepository = mDataSetRepositoryProvider.get();
  }

  public static void injectMPermissionsController(
      McuInfoActivity instance, Provider<PermissionsController> mPermissionsControllerProvider) {
    instance.mPermissionsController = mPermissionsControllerProvider.get();
  }

  public static void injectMUserCompanyManager(
      McuInfoActivity instance, Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }
}
