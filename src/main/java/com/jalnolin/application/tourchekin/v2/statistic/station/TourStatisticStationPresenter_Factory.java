/*
 * Dagger factory for TourStatisticStationPresenter. It holds a provider for each of the seven
 * constructor arguments plus a members injector. get() builds the presenter from one value of each
 * provider, in constructor order, and then injects its members. Because TourStatisticStationModule
 * binds Container without a scope, each presenter built here receives a Container of its own
 * instead of sharing one.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import android.app.Application;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.user.UserCompanyManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TourStatisticStationPresenter_Factory implements Factory<TourStatisticStationPresenter> {
  private final MembersInjector<TourStatisticStationPresenter> tourStatisticStationPresenterMembersInjector;

  /**
   * Backed by the module's unscoped binding, so every get() draws a fresh Container from it.
   */
  private final Provider<Container> containerProvider;

  private final Provider<StationsRepository> stationRepositoryProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * A boxed user id; a null from it fails only when get() hands it to the presenter's constructor.
   */
  private final Provider<Long> userIdProvider;

  /**
   * An Application rather than an Activity, so the context handed to the presenter is not tied to
   * one screen's lifetime.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public TourStatisticStationPresenter_Factory(
      MembersInjector<TourStatisticStationPresenter> tourStatisticStationPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Application> contextProvider,
      Provider<Picasso> picassoProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on first use in
    // get().
    assert tourStatisticStationPresenterMembersInjector != null;
    this.tourStatisticStationPresenterMembersInjector = tourStatisticStationPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert stationRepositoryProvider != null;
    this.stationRepositoryProvider = stationRepositoryProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public TourStatisticStationPresenter get() {
    // Arguments must stay in the presenter constructor's parameter order. Members are injected
    // only after the constructor returns, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(tourStatisticStationPresenterMembersInjector, new TourStatisticStationPresenter(containerProvider.get(), stationRepositoryProvider.get(), tourCheckInRepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get(), contextProvider.get(), picassoProvider.get()));
  }

  /**
   * Stores the providers only; no presenter exists until get() is called.
   */
  public static Factory<TourStatisticStationPresenter> create(
      MembersInjector<TourStatisticStationPresenter> tourStatisticStationPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Application> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new TourStatisticStationPresenter_Factory(tourStatisticStationPresenterMembersInjector, containerProvider, stationRepositoryProvider, tourCheckInRepositoryProvider, userCompanyManagerProvider, userIdProvider, contextProvider, picassoProvider);
  }
}
