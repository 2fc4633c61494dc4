/*
 * Builds a TroubleSelectPresenter on each get(): it resolves the container, repositories, company
 * manager and application from their providers, calls the constructor, then runs the members
 * injector on the new instance before returning it. create() is the static entry that only stores
 * the injector and providers.
 */
package com.jalnolin.application.workorder.troubleselect;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TroubleSelectPresenter_Factory implements Factory<TroubleSelectPresenter> {
  /**
   * Applied after construction so any injected fields or methods of the presenter are filled
   * before it is handed out.
   */
  private final MembersInjector<TroubleSelectPresenter> troubleSelectPresenterMembersInjector;

  private final Provider<Container> containerProvider;

  private final Provider<ObjectModelRepository> objectModelRepositoryProvider;

  private final Provider<TroubleRepository> troubleRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Parameters take the company manager before the dictionary repository while the fields are
   * declared the other way round; only the names tie each provider to its field.
   */
  public TroubleSelectPresenter_Factory(
      MembersInjector<TroubleSelectPresenter> troubleSelectPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<TroubleRepository> troubleRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Application> applicationProvider) {
    // Assertions only check when the JVM runs with them enabled; otherwise nulls are stored
    // unchanged and fail later in get().
    assert troubleSelectPresenterMembersInjector != null;
    this.troubleSelectPresenterMembersInjector = troubleSelectPresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert objectModelRepositoryProvider != null;
    this.objectModelRepositoryProvider = objectModelRepositoryProvider;
    assert troubleRepositoryProvider != null;
    this.troubleRepositoryProvider = troubleRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TroubleSelectPresenter get() {
    // Arguments follow the presenter constructor's order, which differs from this factory's own;
    // each call makes a new presenter and asks every provider again, so presenters share a
    // Container only if its provider is scoped, and injectMembers returns that same instance once
    // injected.
    return MembersInjectors.injectMembers(
        troubleSelectPresenterMembersInjector,
        new TroubleSelectPresenter(
            containerProvider.get(),
            objectModelRepositoryProvider.get(),
            troubleRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            dataDictRepositoryProvider.get(),
            applicationProvider.get()));
  }

  public static Factory<TroubleSelectPresenter> create(
      MembersInjector<TroubleSelectPresenter> troubleSelectPresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<TroubleRepository> troubleRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Application> applicationProvider) {
    // Nothing is resolved here; providers are asked only in get().
    return new TroubleSelectPresenter_Factory(
        troubleSelectPresenterMembersInjector,
        containerProvider,
        objectModelRepositoryProvider,
        troubleRepositoryProvider,
        userCompanyManagerProvider,
        dataDictRepositoryProvider,
        applicationProvider);
  }
}
