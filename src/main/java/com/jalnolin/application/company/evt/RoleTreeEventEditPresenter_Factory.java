/*
 * Creates a RoleTreeEventEditPresenter on each get by reading its four providers in constructor
 * order: role id, auth repository, events repository and data dictionary repository. The static
 * create method wraps the constructor.
 */
package com.jalnolin.application.company.evt;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link RoleTreeEventEditPresenter}
 */
public final class RoleTreeEventEditPresenter_Factory implements Factory<RoleTreeEventEditPresenter> {
  /**
   * Unboxed to int in get, so a null role id throws a NullPointerException there.
   */
  private final Provider<Integer> roleIdProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<EventsRepository> eventsRepositoryProvider;
  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public RoleTreeEventEditPresenter_Factory(Provider<Integer> roleIdProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces at the first
    // get.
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
  public RoleTreeEventEditPresenter get() {
    // Each call yields a new presenter; nothing is cached in this factory.
    return new RoleTreeEventEditPresenter(roleIdProvider.get(), authRepositoryProvider.get(),
        eventsRepositoryProvider.get(), dataDictRepositoryProvider.get());
  }

  public static Factory<RoleTreeEventEditPresenter> create(Provider<Integer> roleIdProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    return new RoleTreeEventEditPresenter_Factory(roleIdProvider, authRepositoryProvider,
        eventsRepositoryProvider, dataDictRepositoryProvider);
  }
}
