/*
 * Builds an EventTypeListPresenter on each get() call by reading every one of its ten providers
 * once, passing the values to the presenter's constructor, and then running the members injector
 * on the new instance before returning it. The providers are fixed at construction and never
 * replaced. Whether the repositories, bus and event list are shared between presenters depends on
 * how those providers are scoped, not on this class. create is a static shorthand for the
 * constructor.
 */
package com.jalnolin.application.main.v2.events.evttypelist;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import java.util.ArrayList;
import javax.inject.Provider;
import me.yokeyword.rxbus.RxBus;

/**
 * Nothing here caches a result, so every get() yields a distinct presenter.
 */
public final class EventTypeListPresenter_Factory implements Factory<EventTypeListPresenter> {
  /**
   * Applied after the constructor returns, so any injected fields or methods of the presenter run
   * on a fully constructed object.
   */
  private final MembersInjector<EventTypeListPresenter> eventTypeListPresenterMembersInjector;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<GraphRepository> graphRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  /**
   * Supplies the event list handed to the presenter; whether it is one shared list or a new one
   * per call is up to the bound provider.
   */
  private final Provider<ArrayList<Event>> eventsProvider;

  /**
   * Read afresh on every get(), like the other providers.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<UserCompanyManager> companyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public EventTypeListPresenter_Factory(
      MembersInjector<EventTypeListPresenter> eventTypeListPresenterMembersInjector,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<GraphRepository> graphRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<ArrayList<Event>> eventsProvider,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> companyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails with a NullPointerException at the first get().
    assert eventTypeListPresenterMembersInjector != null;
    this.eventTypeListPresenterMembersInjector = eventTypeListPresenterMembersInjector;
    assert eventsRepositoryProvider != null;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert graphRepositoryProvider != null;
    this.graphRepositoryProvider = graphRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert eventsProvider != null;
    this.eventsProvider = eventsProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert companyManagerProvider != null;
    this.companyManagerProvider = companyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public EventTypeListPresenter get() {
    // Providers are read in the order listed, the presenter is built, and injectMembers returns
    // that same instance after injecting it.
    return MembersInjectors.injectMembers(
        eventTypeListPresenterMembersInjector, new EventTypeListPresenter(eventsRepositoryProvider.get(), userDatabaseHelperProvider.get(), stationsRepositoryProvider.get(), graphRepositoryProvider.get(), rxBusProvider.get(), dataDictRepositoryProvider.get(), eventsProvider.get(), userIdProvider.get(), companyManagerProvider.get(), permissionsControllerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface so callers need not
   * name this class.
   */
  public static Factory<EventTypeListPresenter> create(
      MembersInjector<EventTypeListPresenter> eventTypeListPresenterMembersInjector,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<GraphRepository> graphRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<ArrayList<Event>> eventsProvider,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> companyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new EventTypeListPresenter_Factory(eventTypeListPresenterMembersInjector, eventsRepositoryProvider, userDatabaseHelperProvider, stationsRepositoryProvider, graphRepositoryProvider, rxBusProvider, dataDictRepositoryProvider, eventsProvider, userIdProvider, companyManagerProvider, permissionsControllerProvider);
  }
}
