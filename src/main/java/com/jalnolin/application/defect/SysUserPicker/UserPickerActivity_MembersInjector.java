/*
 * Fills the injected members of UserPickerActivity. The constructor and create only keep the two
 * providers, and nothing is fetched from them until injectMembers runs. injectMembers hands the
 * UserManager provider to BaseUserActivity's injector and sets mApiUri from its provider. It
 * throws NullPointerException for a null instance.
 */
package com.jalnolin.application.defect.SysUserPicker;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPickerActivity_MembersInjector
    implements MembersInjector<UserPickerActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public UserPickerActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<UserPickerActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new UserPickerActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(UserPickerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // get is called on each injection, not once in the constructor.
    instance.mApiUri = mApiUriProvider.get();
  }
}
