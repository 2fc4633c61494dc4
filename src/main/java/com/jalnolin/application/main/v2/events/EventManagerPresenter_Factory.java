/*
 * Creates EventManagerPresenter through its constructor alone. get takes one value from each of
 * the seven providers and passes them in the constructor's order, container first and company
 * manager last. Unlike the factories here that hold a MembersInjector, no field injection follows
 * construction. Each get call builds a new presenter and asks every provider anew, so the
 * container it receives is whatever that provider yields at that moment.
 */
package com.jalnolin.application.main.v2.events;

import android.app.Application;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventManagerPresenter_Factory implements Factory<EventManagerPresenter> {
  /**
   * One provider per constructor parameter, kept in the same order the constructor takes them.
   */
  private final Provider<EventContainer> containerProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> companyManagerProvider;

  public EventManagerPresenter_Factory(
      Provider<EventContainer> containerProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<Application> applicationProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> companyManagerProvider) {
    // These checks run only with assertions enabled; without them a null provider fails later,
    // inside get.
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert eventsRepositoryProvider != null;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert companyManagerProvider != null;
    this.companyManagerProvider = companyManagerProvider;
  }

  @Override
  public EventManagerPresenter get() {
    // Every get call produces a distinct presenter; none is kept for reuse.
    return new EventManagerPresenter(containerProvider.get(), eventsRepositoryProvider.get(), userDatabaseHelperProvider.get(), applicationProvider.get(), badgeNumberManagerProvider.get(), permissionsControllerProvider.get(), companyManagerProvider.get());
  }

  public static Factory<EventManagerPresenter> create(
      Provider<EventContainer> containerProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<Application> applicationProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> companyManagerProvider) {
    // Equivalent to the public constructor with the same seven arguments.
    return new EventManagerPresenter_Factory(containerProvider, eventsRepositoryProvider, userDatabaseHelperProvider, applicationProvider, badgeNumberManagerProvider, permissionsControllerProvider, companyManagerProvider);
  }
}
