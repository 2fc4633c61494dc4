/*
 * Supplies EventStatPresenter objects for Dagger. Each get() reads one value from each of seven
 * providers, calls the presenter's constructor with them in its parameter order, and then runs the
 * members injector on the result before returning it. Nothing is cached, so every call yields a
 * new presenter. The bean provider's value becomes that presenter's shared EventStatBean, so
 * whether presenters share a bean depends on that provider; if it is EventStatBean_Factory, each
 * presenter gets a fresh one. The static create() just forwards its arguments to the constructor.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.content.Context;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EventStatPresenter_Factory implements Factory<EventStatPresenter> {
  /**
   * Runs after the constructor, so nothing it injects is visible while the presenter is being
   * constructed.
   */
  private final MembersInjector<EventStatPresenter> eventStatPresenterMembersInjector;

  private final Provider<EventStatBean> beanProvider;

  private final Provider<UserCompanyManager> companyManagerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  /**
   * Its Long is unboxed into the constructor's long userId, so a provider returning null throws
   * NullPointerException inside get().
   */
  private final Provider<Long> userIdProvider;

  private final Provider<HisDataRepository> hisDataRepositoryProvider;

  /**
   * The Context returned here is what the presenter keeps as mContext.
   */
  private final Provider<Context> contextProvider;

  public EventStatPresenter_Factory(
      MembersInjector<EventStatPresenter> eventStatPresenterMembersInjector,
      Provider<EventStatBean> beanProvider,
      Provider<UserCompanyManager> companyManagerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<Context> contextProvider) {
    // These asserts are checked only with Java assertions enabled; otherwise a null provider goes
    // unnoticed until get() uses it.
    assert eventStatPresenterMembersInjector != null;
    this.eventStatPresenterMembersInjector = eventStatPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert companyManagerProvider != null;
    this.companyManagerProvider = companyManagerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert eventsRepositoryProvider != null;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert hisDataRepositoryProvider != null;
    this.hisDataRepositoryProvider = hisDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventStatPresenter get() {
    // Values are requested in constructor order. A provider that throws stops construction, and
    // the members injector is then never applied.
    return MembersInjectors.injectMembers(
        eventStatPresenterMembersInjector, new EventStatPresenter(beanProvider.get(), companyManagerProvider.get(), stationsRepositoryProvider.get(), eventsRepositoryProvider.get(), userIdProvider.get(), hisDataRepositoryProvider.get(), contextProvider.get()));
  }

  /**
   * Same arguments as the constructor, returned as the Factory interface so callers only use
   * get().
   */
  public static Factory<EventStatPresenter> create(
      MembersInjector<EventStatPresenter> eventStatPresenterMembersInjector,
      Provider<EventStatBean> beanProvider,
      Provider<UserCompanyManager> companyManagerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<Context> contextProvider) {
    return new EventStatPresenter_Factory(eventStatPresenterMembersInjector, beanProvider, companyManagerProvider, stationsRepositoryProvider, eventsRepositoryProvider, userIdProvider, hisDataRepositoryProvider, contextProvider);
  }
}
