/*
 * Injects a ToolsInspectionActivity by handing the user manager field to the base-class injector
 * and setting mApiUri from its own provider. Both providers are required at construction, but the
 * asserts check them only when assertions are enabled.
 */
package com.jalnolin.application.toolinspection;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolsInspectionActivity_MembersInjector
    implements MembersInjector<ToolsInspectionActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public ToolsInspectionActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<ToolsInspectionActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new ToolsInspectionActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(ToolsInspectionActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // The string provider is queried on every injection, so each call assigns whatever value it
    // returns at that moment.
    instance.mApiUri = mApiUriProvider.get();
  }
}
