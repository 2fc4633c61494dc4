/*
 * Creates OperTicketPresenter instances for Dagger. It reads the ticket repository, the company
 * manager and a user id from their providers and constructs the presenter with them. It then
 * applies the members injector to the new object. A new presenter is made on every get(), and the
 * user id is read from its provider at that time.
 */
package com.jalnolin.application.operticket.list;

import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperTicketPresenter_Factory implements Factory<OperTicketPresenter> {
  private final MembersInjector<OperTicketPresenter> operTicketPresenterMembersInjector;

  private final Provider<OperTicketRepository> mTicketRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<Long> userIdProvider;

  /**
   * Null checks are asserts, so they run only when assertions are enabled; with them off, a null
   * provider fails later in get().
   */
  public OperTicketPresenter_Factory(MembersInjector<OperTicketPresenter> operTicketPresenterMembersInjector, Provider<OperTicketRepository> mTicketRepositoryProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<Long> userIdProvider) {  
    assert operTicketPresenterMembersInjector != null;
    this.operTicketPresenterMembersInjector = operTicketPresenterMembersInjector;
    assert mTicketRepositoryProvider != null;
    this.mTicketRepositoryProvider = mTicketRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public OperTicketPresenter get() {  
    // Member injection runs after construction, so members filled by the injector are available
    // only once the constructor has returned.
    return MembersInjectors.injectMembers(operTicketPresenterMembersInjector, new OperTicketPresenter(mTicketRepositoryProvider.get(), mUserCompanyManagerProvider.get(), userIdProvider.get()));
  }

  /**
   * Shorthand for the constructor; each call returns a new factory over the same providers.
   */
  public static Factory<OperTicketPresenter> create(MembersInjector<OperTicketPresenter> operTicketPresenterMembersInjector, Provider<OperTicketRepository> mTicketRepositoryProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<Long> userIdProvider) {  
    return new OperTicketPresenter_Factory(operTicketPresenterMembersInjector, mTicketRepositoryProvider, mUserCompanyManagerProvider, userIdProvider);
  }
}
