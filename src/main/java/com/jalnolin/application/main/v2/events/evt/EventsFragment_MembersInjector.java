/*
 * Fills six injected fields of an EventsFragment from their providers: the graph, data dictionary,
 * station and event repositories, the user database helper and the RxBus. injectMembers checks the
 * fragment is not null and then sets all six. Each static inject method sets one field, for
 * callers that hold a single provider. Every call asks its provider again, so whether two
 * fragments share a repository depends on how that provider is bound.
 */
package com.jalnolin.application.main.v2.events.evt;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.yokeyword.rxbus.RxBus;

/**
 * One provider per injected field, each named after the field it feeds.
 */
public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<GraphRepository> mGraphRepositoryProvider;

  private final Provider<UserDatabaseHelper> mUserDatabaseHelperProvider;

  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  private final Provider<StationsRepository> mStationsRepositoryProvider;

  private final Provider<EventsRepository> mEventsRepositoryProvider;

  private final Provider<RxBus> mRxBusProvider;

  public EventsFragment_MembersInjector(
      Provider<GraphRepository> mGraphRepositoryProvider,
      Provider<UserDatabaseHelper> mUserDatabaseHelperProvider,
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<EventsRepository> mEventsRepositoryProvider,
      Provider<RxBus> mRxBusProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null provider fails on
    // first use in injectMembers.
    assert mGraphRepositoryProvider != null;
    this.mGraphRepositoryProvider = mGraphRepositoryProvider;
    assert mUserDatabaseHelperProvider != null;
    this.mUserDatabaseHelperProvider = mUserDatabaseHelperProvider;
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
    assert mEventsRepositoryProvider != null;
    this.mEventsRepositoryProvider = mEventsRepositoryProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<EventsFragment> create(
      Provider<GraphRepository> mGraphRepositoryProvider,
      Provider<UserDatabaseHelper> mUserDatabaseHelperProvider,
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<EventsRepository> mEventsRepositoryProvider,
      Provider<RxBus> mRxBusProvider) {
    // Same as the public constructor; the arguments must come in this six-provider order.
    return new EventsFragment_MembersInjector(mGraphRepositoryProvider, mUserDatabaseHelperProvider, mDataDictRepositoryProvider, mStationsRepositoryProvider, mEventsRepositoryProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // A null fragment fails here with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The six assignments are independent; none reads another field, so their order has no effect.
    instance.mGraphRepository = mGraphRepositoryProvider.get();
    instance.mUserDatabaseHelper = mUserDatabaseHelperProvider.get();
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
    instance.mStationsRepository = mStationsRepositoryProvider.get();
    instance.mEventsRepository = mEventsRepositoryProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  /**
   * Single-field helper with no null check on the instance, so a null fragment throws at the field
   * write; the other five helpers behave the same way.
   */
  public static void injectMGraphRepository(EventsFragment instance, Provider<GraphRepository> mGraphRepositoryProvider) {
    instance.mGraphRepository = mGraphRepositoryProvider.get();
  }

  public static void injectMUserDatabaseHelper(EventsFragment instance, Provider<UserDatabaseHelper> mUserDatabaseHelperProvider) {
    instance.mUserDatabaseHelper = mUserDatabaseHelperProvider.get();
  }

  public static void injectMDataDictRepository(EventsFragment instance, Provider<DataDictRepository> mDataDictRepositoryProvider) {
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
  }

  public static void injectMStationsRepository(EventsFragment instance, Provider<StationsRepository> mStationsRepositoryProvider) {
    instance.mStationsRepository = mStationsRepositoryProvider.get();
  }

  public static void injectMEventsRepository(EventsFragment instance, Provider<EventsRepository> mEventsRepositoryProvider) {
    instance.mEventsRepository = mEventsRepositoryProvider.get();
  }

  public static void injectMRxBus(EventsFragment instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
