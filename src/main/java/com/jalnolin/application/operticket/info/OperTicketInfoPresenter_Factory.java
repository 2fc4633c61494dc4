/*
 * Builds OperTicketInfoPresenter instances for Dagger. Each get() takes one value from each of
 * five providers and passes them to the presenter constructor. It then runs the members injector
 * over the new object, so field and method injection happen after construction. Nothing is cached
 * here, so every get() returns a new presenter built from whatever the providers supply at that
 * moment.
 */
package com.jalnolin.application.operticket.info;

import android.app.Application;

import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperTicketInfoPresenter_Factory implements Factory<OperTicketInfoPresenter> {
  private final MembersInjector<OperTicketInfoPresenter> operTicketInfoPresenterMembersInjector;

  private final Provider<OperTicketRepository> operTicketRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<UserDataStore> mUserDataStoreProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a
   * null provider shows up later as a NullPointerException in get().
   */
  public OperTicketInfoPresenter_Factory(MembersInjector<OperTicketInfoPresenter> operTicketInfoPresenterMembersInjector, Provider<OperTicketRepository> operTicketRepositoryProvider, Provider<Application> applicationProvider, Provider<UserDataStore> mUserDataStoreProvider, Provider<PermissionsController> permissionsControllerProvider, Provider<UserCompanyManager> userCompanyManagerProvider) {  
    assert operTicketInfoPresenterMembersInjector != null;
    this.operTicketInfoPresenterMembersInjector = operTicketInfoPresenterMembersInjector;
    assert operTicketRepositoryProvider != null;
    this.operTicketRepositoryProvider = operTicketRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert mUserDataStoreProvider != null;
    this.mUserDataStoreProvider = mUserDataStoreProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public OperTicketInfoPresenter get() {  
    // The constructor receives repository, application, user data store, permissions controller
    // and company manager in that order; member injection runs on the finished object, so injected
    // members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(operTicketInfoPresenterMembersInjector, new OperTicketInfoPresenter(operTicketRepositoryProvider.get(), applicationProvider.get(), mUserDataStoreProvider.get(), permissionsControllerProvider.get(), userCompanyManagerProvider.get()));
  }

  /**
   * Returns a new factory on each call, passing the arguments through unchanged to the constructor
   * and its asserts.
   */
  public static Factory<OperTicketInfoPresenter> create(MembersInjector<OperTicketInfoPresenter> operTicketInfoPresenterMembersInjector, Provider<OperTicketRepository> operTicketRepositoryProvider, Provider<Application> applicationProvider, Provider<UserDataStore> mUserDataStoreProvider, Provider<PermissionsController> permissionsControllerProvider, Provider<UserCompanyManager> userCompanyManagerProvider) {  
    return new OperTicketInfoPresenter_Factory(operTicketInfoPresenterMembersInjector, operTicketRepositoryProvider, applicationProvider, mUserDataStoreProvider, permissionsControllerProvider, userCompanyManagerProvider);
  }
}
