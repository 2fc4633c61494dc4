/*
 * Fills the three injected fields of PhotovoltaicStationBasicFragment, the company manager, the
 * permissions controller and the API base URL string, from Dagger providers. The providers are
 * supplied once through the constructor or the create factory and kept for the injector's
 * lifetime. injectMembers asks each provider for a value on every call and writes it straight into
 * the fragment's package-visible fields. The static inject methods set a single field each from a
 * given provider.
 */
package com.jalnolin.application.station.v2.photovoltaic.basic;

import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotovoltaicStationBasicFragment_MembersInjector
    implements MembersInjector<PhotovoltaicStationBasicFragment> {
  private final Provider<UserCompanyManager> userCompanyManagerlProvider;
  private final Provider<PermissionsController> permissionsControllerProvider;
  private final Provider<String> baseURLProvider;

  public PhotovoltaicStationBasicFragment_MembersInjector(
      Provider<UserCompanyManager> userCompanyManagerlProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<String> baseURLProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert userCompanyManagerlProvider != null;
    this.userCompanyManagerlProvider = userCompanyManagerlProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert baseURLProvider != null;
    this.baseURLProvider = baseURLProvider;
  }

  public static MembersInjector<PhotovoltaicStationBasicFragment> create(
      Provider<UserCompanyManager> userCompanyManagerlProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<String> baseURLProvider) {
    return new PhotovoltaicStationBasicFragment_MembersInjector(
        userCompanyManagerlProvider, permissionsControllerProvider, baseURLProvider);
  }

  @Override
  public void injectMembers(PhotovoltaicStationBasicFragment instance) {
    if (instance == null) {
      // A null fragment fails at once with a clear message instead of a bare NullPointerException
      // on the first assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether two fragments share one instance depends on how
    // the provider's binding is scoped.
    instance.userCompanyManagerl = userCompanyManagerlProvider.get();
    instance.permissionsController = permissionsControllerProvider.get();
    instance.baseURL = baseURLProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check the instance for null.
   */
  public static void injectUserCompanyManagerl(PhotovoltaicStationBasicFragment instance,
      Provider<UserCompanyManager> userCompanyManagerlProvider) {
    instance.userCompanyManagerl = userCompanyManagerlProvider.get();
  }

  public static void injectPermissionsController(PhotovoltaicStationBasicFragment instance,
      Provider<PermissionsController> permissionsControllerProvider) {
    instance.permissionsController = permissionsControllerProvider.get();
  }

  public static void injectBaseURL(PhotovoltaicStationBasicFragment instance,
      Provider<String> baseURLProvider) {
    instance.baseURL = baseURLProvider.get();
  }
}
