/*
 * Fills the injected members of an InspectionCalenderActivity from two providers. The user manager
 * is delegated to BaseUserActivity_MembersInjector.injectUserManager, and mApiUri is assigned
 * directly from its provider. create() is only a factory for the same constructor.
 */
package com.jalnolin.application.inspections.plancalendar;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionCalenderActivity_MembersInjector implements MembersInjector<InspectionCalenderActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public InspectionCalenderActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    // These asserts fire only when assertions are enabled. Otherwise a null mApiUriProvider is
    // stored and fails with a NullPointerException in injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<InspectionCalenderActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new InspectionCalenderActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(InspectionCalenderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // get() is called on every injection, so each call of injectMembers takes whatever value the
    // provider returns at that moment.
    instance.mApiUri = mApiUriProvider.get();
  }
}
