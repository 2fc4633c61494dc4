/*
 * Fills the injectable fields of StationListActivity from three providers: the user manager
 * through the base activity's injector, then the API URI, then the presenter. injectMPresenter
 * sets the presenter alone.
 */
package com.jalnolin.application.station.stationlist;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationListActivity_MembersInjector implements MembersInjector<StationListActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<StationListPresenter> mPresenterProvider;
  public StationListActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<StationListPresenter> mPresenterProvider) {  
    // These asserts only check for null providers when Java assertions are enabled; otherwise a
    // null provider fails later, inside injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StationListActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<StationListPresenter> mPresenterProvider) {
    return new StationListActivity_MembersInjector(userManagerProvider, mApiUriProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(StationListActivity instance) {  
    // A null activity is rejected up front with a clear message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // Each call takes values from the providers anew, so whether a new presenter is built each
    // time depends on the provider's scope.
    instance.mApiUri = mApiUriProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(StationListActivity instance, Provider<StationListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
