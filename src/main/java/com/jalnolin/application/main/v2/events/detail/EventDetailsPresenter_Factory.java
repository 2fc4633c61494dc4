/*
 * Builds EventDetailsPresenter instances from a MembersInjector and one Provider per constructor
 * argument, all stored in final fields at construction. Each get() asks every provider for a
 * value, passes the values positionally to the presenter constructor, and then runs the members
 * injector on the new presenter before returning it. create() is only a static route to the
 * constructor, returning the result typed as the Factory interface. No state changes after
 * construction, so get() can be called any number of times.
 */
package com.jalnolin.application.main.v2.events.detail;

import android.app.Application;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventDetailsPresenter_Factory implements Factory<EventDetailsPresenter> {
  /**
   * Runs after the constructor in get(), so anything it injects is only present once construction
   * has finished.
   */
  private final MembersInjector<EventDetailsPresenter> eventDetailsPresenterMembersInjector;

  private final Provider<EventDetailsBean> detailsBeanProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<GraphRepository> graphRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  private final Provider<GdbResponse> gdbResponseProvider;

  private final Provider<Integer> appTypeProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<Application> contextProvider;

  public EventDetailsPresenter_Factory(
      MembersInjector<EventDetailsPresenter> eventDetailsPresenterMembersInjector,
      Provider<EventDetailsBean> detailsBeanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GraphRepository> graphRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<MainRepository> mMainRepositoryProvider, 
      Provider<GdbResponse> gdbResponseProvider,
      Provider<Integer> appTypeProvider, Provider<Long> userIdProvider,
      Provider<Application> contextProvider) {
    // Java asserts only run when assertions are enabled; otherwise a null argument is stored as is
    // and fails later with a NullPointerException when get() calls it.
    assert eventDetailsPresenterMembersInjector != null;
    this.eventDetailsPresenterMembersInjector = eventDetailsPresenterMembersInjector;
    assert detailsBeanProvider != null;
    this.detailsBeanProvider = detailsBeanProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert eventsRepositoryProvider != null;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    assert graphRepositoryProvider != null;
    this.graphRepositoryProvider = graphRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert mMainRepositoryProvider != null;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
    assert gdbResponseProvider != null;
    this.gdbResponseProvider = gdbResponseProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are asked again on every call, so whether two presenters share a repository or a
   * context depends on each provider's own scoping, not on this factory.
   */
  @Override
  public EventDetailsPresenter get() {
    // Arguments are passed by position in the order the presenter constructor declares them, so a
    // change to that constructor must be matched here. MembersInjectors.injectMembers hands the
    // new presenter to the injector and returns that same instance.
    return MembersInjectors.injectMembers(
        eventDetailsPresenterMembersInjector,
        new EventDetailsPresenter(
            detailsBeanProvider.get(),
            dataDictRepositoryProvider.get(),
            stationsRepositoryProvider.get(),
            eventsRepositoryProvider.get(),
            graphRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get(),
            mMainRepositoryProvider.get(),
            gdbResponseProvider.get(),
            appTypeProvider.get(),
            userIdProvider.get(),
            contextProvider.get()));
  }

  /**
   * Takes exactly the constructor's arguments in the same order, so callers can build the factory
   * without naming the concrete class.
   */
  public static Factory<EventDetailsPresenter> create(
      MembersInjector<EventDetailsPresenter> eventDetailsPresenterMembersInjector,
      Provider<EventDetailsBean> detailsBeanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<GraphRepository> graphRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<MainRepository> mMainRepositoryProvider,
      Provider<GdbResponse> gdbResponseProvider,
      Provider<Integer> appTypeProvider, Provider<Long> userIdProvider,
      Provider<Application> contextProvider) {
    return new EventDetailsPresenter_Factory(
        eventDetailsPresenterMembersInjector,
        detailsBeanProvider,
        dataDictRepositoryProvider,
        stationsRepositoryProvider,
        eventsRepositoryProvider,
        graphRepositoryProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider,
        mMainRepositoryProvider,
        gdbResponseProvider,
        appTypeProvider,
        userIdProvider,
        contextProvider);
  }
}
