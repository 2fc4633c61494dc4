/*
 * Dagger MembersInjector that fills an EditEmployeeActivity's fields from three providers: first
 * the user manager, through the base activity's injector, then the API URI string and the
 * presenter. The static create factory wraps the providers, and injectMembers must be called on a
 * non-null activity before any of those fields are read.
 */
package com.jalnolin.application.company.editemployee;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEmployeeActivity_MembersInjector implements MembersInjector<EditEmployeeActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<EditEmployeePresenter> mPresenterProvider;

  public EditEmployeeActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<EditEmployeePresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled, so otherwise a null provider surfaces
    // later as a NullPointerException on get().
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditEmployeeActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<EditEmployeePresenter> mPresenterProvider) {
    return new EditEmployeeActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditEmployeeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, then the activity's own fields; each get() fetches its
    // value at injection time.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject that one field on its own.
   */
  public static void injectMPresenter(
      EditEmployeeActivity instance, Provider<EditEmployeePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
