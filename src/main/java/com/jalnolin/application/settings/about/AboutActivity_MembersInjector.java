/*
 * Fills AboutActivity's injected fields from one Provider per dependency. The constructor or
 * create stores the providers, and injectMembers first runs the base-class injection for the user
 * manager and then assigns every field from its provider. The static inject methods each set a
 * single field, mirroring the assignments in injectMembers. Each assignment calls get() at
 * injection time, so whether objects are shared is decided by the providers.
 */
package com.jalnolin.application.settings.about;

import android.app.ActivityManager;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<String> mStaticUrlProvider;
  private final Provider<ActivityManager> mActivityManagerProvider;
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;
  private final Provider<PermissionsController> permissionsControllerProvider;
  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;

  public AboutActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider, Provider<String> mStaticUrlProvider,
      Provider<ActivityManager> mActivityManagerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mStaticUrlProvider != null;
    this.mStaticUrlProvider = mStaticUrlProvider;
    assert mActivityManagerProvider != null;
    this.mActivityManagerProvider = mActivityManagerProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and passes them
   * through unchanged.
   */
  public static MembersInjector<AboutActivity> create(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider, Provider<String> mStaticUrlProvider,
      Provider<ActivityManager> mActivityManagerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    return new AboutActivity_MembersInjector(
        userManagerProvider,
        mApiUriProvider,
        mStaticUrlProvider,
        mActivityManagerProvider,
        mUserCompanyManagerProvider,
        permissionsControllerProvider,
        badgeNumberManagerProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Rejects a null target up front with a message rather than failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's fields; userManagerProvider is read
    // twice, here and for the subclass field, so both fields hold one object only if the provider
    // returns the same one.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mStaticUrl = mStaticUrlProvider.get();
    instance.mActivityManager = mActivityManagerProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.permissionsController = permissionsControllerProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.badgeNumberManager = badgeNumberManagerProvider.get();
  }

  /**
   * Sets only mStaticUrl, reading the provider once per call.
   */
  public static void injectMStaticUrl(AboutActivity instance,
      Provider<String> mStaticUrlProvider) {
    instance.mStaticUrl = mStaticUrlProvider.get();
  }

  public static void injectMActivityManager(AboutActivity instance,
      Provider<ActivityManager> mActivityManagerProvider) {
    instance.mActivityManager = mActivityManagerProvider.get();
  }

  public static void injectMUserCompanyManager(AboutActivity instance,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }

  public static void injectPermissionsController(AboutActivity instance,
      Provider<PermissionsController> permissionsControllerProvider) {
    instance.permissionsController = permissionsControllerProvider.get();
  }

  public static void injectUserManager(AboutActivity instance,
      Provider<UserManager> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }

  public static void injectBadgeNumberManager(AboutActivity instance,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    instance.badgeNumberManager = badgeNumberManagerProvider.get();
  }
}
