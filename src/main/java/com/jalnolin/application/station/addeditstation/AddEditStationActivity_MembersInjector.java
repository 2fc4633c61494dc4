/*
 * Fills the activity's injected fields from three providers. The user manager goes in through the
 * base activity's injector, then the API URI string, then the presenter. Each provider's get is
 * called at injection time, so the fields hold whatever the providers yield at that moment.
 */
package com.jalnolin.application.station.addeditstation;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditStationActivity_MembersInjector implements MembersInjector<AddEditStationActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<AddEditStationPresenter> mPresenterProvider;
  public AddEditStationActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<AddEditStationPresenter> mPresenterProvider) {  
    // These asserts only fire when assertions are enabled. Otherwise a null provider is stored and
    // only fails once injectMembers calls it.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddEditStationActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<AddEditStationPresenter> mPresenterProvider) {  
      return new AddEditStationActivity_MembersInjector(userManagerProvider, mApiUriProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddEditStationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected first, then this class's two fields.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields untouched.
   */
  public static void injectMPresenter(AddEditStationActivity instance, Provider<AddEditStationPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
