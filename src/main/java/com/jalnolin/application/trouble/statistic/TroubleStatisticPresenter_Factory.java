/*
 * Creates TroubleStatisticPresenter instances for Dagger. get() takes a Container from the
 * provider, constructs the presenter with it, then runs the members injector on the result. No
 * instance is kept, so each get() returns a new presenter.
 */
package com.jalnolin.application.trouble.statistic;


import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TroubleStatisticPresenter_Factory implements Factory<TroubleStatisticPresenter> {
  private final MembersInjector<TroubleStatisticPresenter> troubleStatisticPresenterMembersInjector;

  private final Provider<Container> containerProvider;

  public TroubleStatisticPresenter_Factory(
      MembersInjector<TroubleStatisticPresenter> troubleStatisticPresenterMembersInjector,
      Provider<Container> containerProvider) {
    assert troubleStatisticPresenterMembersInjector != null;
    this.troubleStatisticPresenterMembersInjector = troubleStatisticPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
  }

  @Override
  public TroubleStatisticPresenter get() {
    // The constructor runs first and injected members are filled afterwards, so anything the
    // constructor reads must come through its parameter.
    return MembersInjectors.injectMembers(
        troubleStatisticPresenterMembersInjector,
        new TroubleStatisticPresenter(containerProvider.get()));
  }

  public static Factory<TroubleStatisticPresenter> create(
      MembersInjector<TroubleStatisticPresenter> troubleStatisticPresenterMembersInjector,
      Provider<Container> containerProvider) {
    return new TroubleStatisticPresenter_Factory(troubleStatisticPresenterMembersInjector, containerProvider);
  }
}
