/*
 * Creates EventsPresenter instances for Dagger. It holds one provider for each constructor
 * argument plus a members injector. Each get asks every provider for a value, builds the presenter
 * with those values and then runs member injection on it. The static create builds the factory
 * from the same providers.
 */
package com.jalnolin.application.main.v2.events.evt;

import android.app.Application;
import com.jalnolin.application.main.v2.events.EventContainer;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.yokeyword.rxbus.RxBus;

public final class EventsPresenter_Factory implements Factory<EventsPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<EventsPresenter> eventsPresenterMembersInjector;

  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  /**
   * Unboxed to long when the presenter is built, so a null value would throw a
   * NullPointerException.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<EventContainer> containerProvider;

  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Application> applicationProvider;

  public EventsPresenter_Factory(
      MembersInjector<EventsPresenter> eventsPresenterMembersInjector,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<EventContainer> containerProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Application> applicationProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers are stored as
    // they are.
    assert eventsPresenterMembersInjector != null;
    this.eventsPresenterMembersInjector = eventsPresenterMembersInjector;
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert eventsRepositoryProvider != null;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventsPresenter get() {
    // Every call builds a new presenter and asks each provider once, in constructor order.
    return MembersInjectors.injectMembers(
        eventsPresenterMembersInjector, new EventsPresenter(userDatabaseHelperProvider.get(), stationsRepositoryProvider.get(), userIdProvider.get(), eventsRepositoryProvider.get(), rxBusProvider.get(), mainRepositoryProvider.get(), containerProvider.get(), badgeNumberManagerProvider.get(), userCompanyManagerProvider.get(), applicationProvider.get()));
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<EventsPresenter> create(
      MembersInjector<EventsPresenter> eventsPresenterMembersInjector,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<EventContainer> containerProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Application> applicationProvider) {
    return new EventsPresenter_Factory(eventsPresenterMembersInjector, userDatabaseHelperProvider, stationsRepositoryProvider, userIdProvider, eventsRepositoryProvider, rxBusProvider, mainRepositoryProvider, containerProvider, badgeNumberManagerProvider, userCompanyManagerProvider, applicationProvider);
  }
}
