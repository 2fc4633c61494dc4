/*
 * Builds NodeCheckErrorGroupPresenter instances for Dagger. Each get constructs a new presenter
 * from the current repository and application provider values, then passes it through the members
 * injector before returning it. The static create method only forwards its three arguments to the
 * constructor.
 */
package com.jalnolin.application.station.v2.assets.mcu.check.group;

import android.app.Application;

import com.jalnolin.common.data.station.StationsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NodeCheckErrorGroupPresenter_Factory implements Factory<NodeCheckErrorGroupPresenter> {
  private final MembersInjector<NodeCheckErrorGroupPresenter>
      nodeCheckErrorGroupPresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public NodeCheckErrorGroupPresenter_Factory(
      MembersInjector<NodeCheckErrorGroupPresenter> nodeCheckErrorGroupPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<Application> applicationProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise null arguments
    // are stored without a check.
    assert nodeCheckErrorGroupPresenterMembersInjector != null;
    this.nodeCheckErrorGroupPresenterMembersInjector =
        nodeCheckErrorGroupPresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NodeCheckErrorGroupPresenter get() {
    // No instance is cached here; any reuse within an activity depends on the component that holds
    // this factory.
    return MembersInjectors.injectMembers(
        nodeCheckErrorGroupPresenterMembersInjector,
        new NodeCheckErrorGroupPresenter(stationsRepositoryProvider.get(), applicationProvider.get()));
  }

  public static Factory<NodeCheckErrorGroupPresenter> create(
      MembersInjector<NodeCheckErrorGroupPresenter> nodeCheckErrorGroupPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new NodeCheckErrorGroupPresenter_Factory(
        nodeCheckErrorGroupPresenterMembersInjector, stationsRepositoryProvider, applicationProvider);
  }
}
