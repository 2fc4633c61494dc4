/*
 * Fills a CheckInStationTrackActivity's injected members. The user manager goes through the base
 * activity's injector, and mApiUri comes from its own provider, read again on every injectMembers
 * call.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInStationTrackActivity_MembersInjector implements MembersInjector<CheckInStationTrackActivity> {

  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public CheckInStationTrackActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null mApiUriProvider
    // shows up as a NullPointerException in injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<CheckInStationTrackActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new CheckInStationTrackActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(CheckInStationTrackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The UserManager field belongs to the base activity, so its injector is reused instead of
    // setting the field here.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
