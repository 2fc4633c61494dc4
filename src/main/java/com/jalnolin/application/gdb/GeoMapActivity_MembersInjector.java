/*
 * Fills a GeoMapActivity's injected fields from Dagger providers. The inherited user manager is
 * set first through BaseUserActivity_MembersInjector, then the activity's own values, each taken
 * by calling get() on its provider at injection time. The constructor and create take the eight
 * providers in one fixed order. injectMembers sets every field in one pass, while each static
 * inject method sets a single field.
 */
package com.jalnolin.application.gdb;

import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoMapActivity_MembersInjector implements MembersInjector<GeoMapActivity> {
  private final Provider<UserManager> userManagerProvider;

  /**
   * Its value goes to mApiUri; only injectMembers sets that field, as no static method here does.
   */
  private final Provider<String> mApiUriProvider;

  private final Provider<String> mResUrlProvider;

  /**
   * Boxed providers: unboxing into the primitive mUserId and mAppType throws NullPointerException
   * if the provider returns null.
   */
  private final Provider<Long> mUserIdProvider;

  private final Provider<Integer> mAppTypeProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<MeasRepository> measRepositoryProvider;

  public GeoMapActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<String> mResUrlProvider,
      Provider<Long> mUserIdProvider,
      Provider<Integer> mAppTypeProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<MeasRepository> measRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider first
    // fails in injectMembers with a NullPointerException.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mResUrlProvider != null;
    this.mResUrlProvider = mResUrlProvider;
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
    assert mAppTypeProvider != null;
    this.mAppTypeProvider = mAppTypeProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert measRepositoryProvider != null;
    this.measRepositoryProvider = measRepositoryProvider;
  }

  /**
   * The two String providers share a type, so swapping them still compiles but puts the API
   * address into mResUrl and the graph address into mApiUri.
   */
  public static MembersInjector<GeoMapActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<String> mResUrlProvider,
      Provider<Long> mUserIdProvider,
      Provider<Integer> mAppTypeProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<MeasRepository> measRepositoryProvider) {
    return new GeoMapActivity_MembersInjector(
        userManagerProvider,
        mApiUriProvider,
        mResUrlProvider,
        mUserIdProvider,
        mAppTypeProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider,
        measRepositoryProvider);
  }

  @Override
  public void injectMembers(GeoMapActivity instance) {
    // A null instance fails here with a clear message instead of inside a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass fields.
    com.jalnolin.common.user.BaseUserActivity_MembersInjector.injectUserManager(
        instance, userManagerProvider);
    // Each get() runs once per injection, so a provider that builds new objects gives every
    // activity instance its own.
    instance.mApiUri = mApiUriProvider.get();
    instance.mResUrl = mResUrlProvider.get();
    instance.mUserId = mUserIdProvider.get();
    instance.mAppType = mAppTypeProvider.get();
    instance.userCompanyManager = userCompanyManagerProvider.get();
    instance.permissionsController = permissionsControllerProvider.get();
    instance.measRepository = measRepositoryProvider.get();
  }

  /**
   * Sets only mResUrl and leaves every other field as it is; the static methods below work the
   * same way for their own fields.
   */
  public static void injectMResUrl(GeoMapActivity instance, Provider<String> mResUrlProvider) {
    instance.mResUrl = mResUrlProvider.get();
  }

  public static void injectMUserId(GeoMapActivity instance, Provider<Long> mUserIdProvider) {
    instance.mUserId = mUserIdProvider.get();
  }

  public static void injectMAppType(GeoMapActivity instance, Provider<Integer> mAppTypeProvider) {
    instance.mAppType = mAppTypeProvider.get();
  }

  public static void injectUserCompanyManager(
      GeoMapActivity instance, Provider<UserCompanyManager> userCompanyManagerProvider) {
    instance.userCompanyManager = userCompanyManagerProvider.get();
  }

  public static void injectPermissionsController(
      GeoMapActivity instance, Provider<PermissionsController> permissionsControllerProvider) {
    instance.permissionsController = permissionsControllerProvider.get();
  }

  public static void injectMeasRepository(
      GeoMapActivity instance, Provider<MeasRepository> measRepositoryProvider) {
    instance.measRepository = measRepositoryProvider.get();
  }
}
