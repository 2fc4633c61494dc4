/*
 * Fills the injected fields of InspectionsPlanManager from five providers. The user manager
 * provider goes to the base class's own injector. The other four values are read from their
 * providers and assigned directly to the activity's fields. Every injectMembers call reads each
 * provider again, so unscoped dependencies yield new objects on each injection.
 */
package com.jalnolin.application.inspections.inspectionsplan;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionsPlanManager_MembersInjector implements MembersInjector<InspectionsPlanManager> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  public InspectionsPlanManager_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces
    // later, as a NullPointerException in injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
  }

  public static MembersInjector<InspectionsPlanManager> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    return new InspectionsPlanManager_MembersInjector(
        userManagerProvider,
        mApiUriProvider,
        badgeNumberManagerProvider,
        mPermissionsControllerProvider,
        mUserCompanyManagerProvider);
  }

  /**
   * A null activity throws NullPointerException before any provider is touched.
   */
  @Override
  public void injectMembers(InspectionsPlanManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, and BaseUserActivity_MembersInjector receives the provider
    // itself rather than a value.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.badgeNumberManager = badgeNumberManagerProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }
}
