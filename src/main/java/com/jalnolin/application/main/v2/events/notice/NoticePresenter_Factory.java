/*
 * Builds a new NoticePresenter on each get() from the user database helper provider, then runs the
 * members injector on it and returns that same instance. create is a static shorthand for the
 * constructor, and the asserts check the arguments only when assertions are enabled.
 */
package com.jalnolin.application.main.v2.events.notice;

import com.jalnolin.common.db.UserDatabaseHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final MembersInjector<NoticePresenter> noticePresenterMembersInjector;

  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter> noticePresenterMembersInjector,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider) {
    assert noticePresenterMembersInjector != null;
    this.noticePresenterMembersInjector = noticePresenterMembersInjector;
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
  }

  @Override
  public NoticePresenter get() {
    // The helper is read from its provider on every call, so whether presenters share one helper
    // depends on how that provider is scoped.
    return MembersInjectors.injectMembers(
        noticePresenterMembersInjector, new NoticePresenter(userDatabaseHelperProvider.get()));
  }

  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> noticePresenterMembersInjector,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider) {
    return new NoticePresenter_Factory(noticePresenterMembersInjector, userDatabaseHelperProvider);
  }
}
