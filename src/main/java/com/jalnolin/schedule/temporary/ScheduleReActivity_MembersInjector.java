/*
 * Fills a ScheduleReActivity's injected members from three providers. It hands the user manager to
 * the base activity's injector, then assigns the API URI string and the presenter straight into
 * the activity's fields.
 */
package com.jalnolin.schedule.temporary;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleReActivity_MembersInjector implements MembersInjector<ScheduleReActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<ScheduleRePresenter> presenterProvider;

  public ScheduleReActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<ScheduleRePresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled, so a null provider may otherwise go
    // undetected until injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<ScheduleReActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<ScheduleRePresenter> presenterProvider) {
    return new ScheduleReActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleReActivity instance) {
    // Fails fast with a clear message rather than failing at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's members are injected before this class's own fields, and each call asks
    // every provider again.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
