/*
 * Constructs EventSelectPresenter objects for Dagger. It keeps a members injector and one provider
 * for each of the presenter's seven constructor arguments. get() asks every provider for a value,
 * passes the values to the constructor in declared order, and then lets the members injector fill
 * any injected fields or methods on the new object before returning it. No instance is kept, so
 * each get() builds a separate presenter. The static create() only forwards its arguments to the
 * constructor.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EventSelectPresenter_Factory implements Factory<EventSelectPresenter> {
  /**
   * Applied to the presenter only after its constructor returns, so members it sets cannot be used
   * from within that constructor.
   */
  private final MembersInjector<EventSelectPresenter> eventSelectPresenterMembersInjector;

  private final Provider<EventSelectBean> beanProvider;

  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<EventsRepository> eventsrepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * A Long because Provider takes reference types; get() hands its value to the presenter's
   * constructor as the user id.
   */
  private final Provider<Long> userIdProvider;

  /**
   * Named contextProvider but typed Provider<Application>, so the presenter receives the
   * Application object.
   */
  private final Provider<Application> contextProvider;

  public EventSelectPresenter_Factory(
      MembersInjector<EventSelectPresenter> eventSelectPresenterMembersInjector,
      Provider<EventSelectBean> beanProvider,
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<EventsRepository> eventsrepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Application> contextProvider) {
    // Java asserts are skipped unless assertions are enabled. In that case a null argument is only
    // noticed when get() dereferences it.
    assert eventSelectPresenterMembersInjector != null;
    this.eventSelectPresenterMembersInjector = eventSelectPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert eventsrepositoryProvider != null;
    this.eventsrepositoryProvider = eventsrepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventSelectPresenter get() {
    // Each provider is called once per get(). If any of them throws, no presenter is built and the
    // members injector never runs.
    return MembersInjectors.injectMembers(
        eventSelectPresenterMembersInjector, new EventSelectPresenter(beanProvider.get(), mDataDictRepositoryProvider.get(), stationsRepositoryProvider.get(), eventsrepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor, returned as the Factory
   * interface.
   */
  public static Factory<EventSelectPresenter> create(
      MembersInjector<EventSelectPresenter> eventSelectPresenterMembersInjector,
      Provider<EventSelectBean> beanProvider,
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<EventsRepository> eventsrepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Application> contextProvider) {
    return new EventSelectPresenter_Factory(eventSelectPresenterMembersInjector, beanProvider, mDataDictRepositoryProvider, stationsRepositoryProvider, eventsrepositoryProvider, userCompanyManagerProvider, userIdProvider, contextProvider);
  }
}
