/*
 * Builds AddPathPresenter instances for the dependency graph. The constructor stores a members
 * injector and six providers, one for each presenter constructor argument. Each get() takes a
 * value from every provider in the constructor's argument order, constructs a new presenter, and
 * then passes it to the members injector so that injected fields and methods are filled after
 * construction. create() is the static entry point and only calls the constructor.
 */
package com.jalnolin.application.inspections.addpath;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddPathPresenter_Factory implements Factory<AddPathPresenter> {
  /**
   * Applied to every presenter after construction; the injected instance is the one get() returns.
   */
  private final MembersInjector<AddPathPresenter> addPathPresenterMembersInjector;

  private final Provider<AddPathBean> beanProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public AddPathPresenter_Factory(
      MembersInjector<AddPathPresenter> addPathPresenterMembersInjector,
      Provider<AddPathBean> beanProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // Each assert runs only with assertions enabled; without them a null argument is stored and
    // fails at the first get().
    assert addPathPresenterMembersInjector != null;
    this.addPathPresenterMembersInjector = addPathPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
  }

  @Override
  public AddPathPresenter get() {
    // Construction comes before member injection, so injected fields are not yet set while the
    // presenter's constructor runs. Every provider is asked again on each call, so whether two
    // presenters share a repository or store depends on how that provider is scoped, not on this
    // factory.
    return MembersInjectors.injectMembers(
        addPathPresenterMembersInjector,
        new AddPathPresenter(
            beanProvider.get(),
            userDataStoreProvider.get(),
            inspectionRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            stationsRepositoryProvider.get(),
            dataDictRepositoryProvider.get()));
  }

  public static Factory<AddPathPresenter> create(
      MembersInjector<AddPathPresenter> addPathPresenterMembersInjector,
      Provider<AddPathBean> beanProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // Passes the arguments through unchanged; no caching is added, so each get() on the result
    // still builds a new presenter.
    return new AddPathPresenter_Factory(
        addPathPresenterMembersInjector,
        beanProvider,
        userDataStoreProvider,
        inspectionRepositoryProvider,
        userCompanyManagerProvider,
        stationsRepositoryProvider,
        dataDictRepositoryProvider);
  }
}
