/*
 * Builds ElectricalTestDetailsPresenter instances for Dagger. The constructor keeps one Provider
 * for each presenter constructor argument, plus a MembersInjector. Each get() call asks every
 * provider for a value and passes the values in order to the presenter's constructor. It then runs
 * member injection on the new object before returning it. create is a static shortcut to the same
 * constructor, so the factory holds no state beyond these references.
 */
package com.jalnolin.application.electricaltest.details;

import android.app.Application;

import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ElectricalTestDetailsPresenter_Factory implements Factory<ElectricalTestDetailsPresenter> {
  /**
   * Applies field and method injection after construction, to every presenter that get() returns.
   */
  private final MembersInjector<ElectricalTestDetailsPresenter> electricalTestDetailsPresenterMembersInjector;

  /**
   * Supplies the first constructor argument, a Container of the details package.
   */
  private final Provider<Container> containerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public ElectricalTestDetailsPresenter_Factory(
      MembersInjector<ElectricalTestDetailsPresenter> electricalTestDetailsPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider gets
    // through here and fails later inside get().
    assert electricalTestDetailsPresenterMembersInjector != null;
    this.electricalTestDetailsPresenterMembersInjector = electricalTestDetailsPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public ElectricalTestDetailsPresenter get() {
    // Nothing is cached here: each call builds a new presenter, fetching the six provider values
    // in the constructor's parameter order. Any sharing of instances comes from how the providers
    // themselves are scoped.
    return MembersInjectors.injectMembers(
        electricalTestDetailsPresenterMembersInjector,
        new ElectricalTestDetailsPresenter(
            containerProvider.get(),
            stationsRepositoryProvider.get(),
            applicationProvider.get(),
            permissionsControllerProvider.get(),
            userCompanyManagerProvider.get(),
            userDataStoreProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor directly, so the argument order must match
   * the constructor's.
   */
  public static Factory<ElectricalTestDetailsPresenter> create(
      MembersInjector<ElectricalTestDetailsPresenter> electricalTestDetailsPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new ElectricalTestDetailsPresenter_Factory(
        electricalTestDetailsPresenterMembersInjector,
        containerProvider,
        stationsRepositoryProvider,
        applicationProvider,
        permissionsControllerProvider,
        userCompanyManagerProvider,
        userDataStoreProvider);
  }
}
