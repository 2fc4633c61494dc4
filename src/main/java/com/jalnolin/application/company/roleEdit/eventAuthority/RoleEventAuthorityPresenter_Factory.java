/*
 * Builds RoleEventAuthorityPresenter instances for injection. It stores a members injector and
 * four providers. Each get() reads them in the constructor's order (role id, auth, events and
 * data-dictionary repositories), builds a new presenter, runs the members injector on it, and
 * returns it. create() only forwards to the constructor.
 */
package com.jalnolin.application.company.roleEdit.eventAuthority;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link RoleEventAuthorityPresenter}
 */
public final class RoleEventAuthorityPresenter_Factory implements Factory<RoleEventAuthorityPresenter> {
  private final MembersInjector<RoleEventAuthorityPresenter> membersInjector;
  /**
   * Yields an Integer that is unboxed into the presenter's int parameter, so a null from this
   * provider throws NullPointerException in get().
   */
  private final Provider<Integer> roleIdProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<EventsRepository> eventsRepositoryProvider;
  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public RoleEventAuthorityPresenter_Factory(MembersInjector<RoleEventAuthorityPresenter> membersInjector,
      Provider<Integer> roleIdProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // These asserts take effect only with assertions enabled. Without them a null provider is
    // stored and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert roleIdProvider != null;
    this.roleIdProvider = roleIdProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert eventsRepositoryProvider != null;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
  }

  @Override
  public RoleEventAuthorityPresenter get() {
    // No instance is cached: each call reads every provider again and returns a separate
    // presenter.
    return MembersInjectors.injectMembers(membersInjector,
        new RoleEventAuthorityPresenter(roleIdProvider.get(), authRepositoryProvider.get(),
            eventsRepositoryProvider.get(), dataDictRepositoryProvider.get()));
  }

  public static Factory<RoleEventAuthorityPresenter> create(
      MembersInjector<RoleEventAuthorityPresenter> membersInjector, Provider<Integer> roleIdProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    return new RoleEventAuthorityPresenter_Factory(membersInjector, roleIdProvider,
        authRepositoryProvider, eventsRepositoryProvider, dataDictRepositoryProvider);
  }
}
