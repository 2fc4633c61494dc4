/*
 * Builds a new OperTicketAddPresenter on every get(): it takes one OperTicketRepository and one
 * DataDictRepository from their providers, passes them to the constructor, then runs the members
 * injector on the new object before returning it. create() is a static shorthand for the
 * constructor.
 */
package com.jalnolin.application.operticket.add;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.operticket.OperTicketRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperTicketAddPresenter_Factory implements Factory<OperTicketAddPresenter> {
  private final MembersInjector<OperTicketAddPresenter> operTicketAddPresenterMembersInjector;

  private final Provider<OperTicketRepository> operTicketRepositoryProvider;

  private final Provider<DataDictRepository> dictRepositoryProvider;

  public OperTicketAddPresenter_Factory(
      MembersInjector<OperTicketAddPresenter> operTicketAddPresenterMembersInjector,
      Provider<OperTicketRepository> operTicketRepositoryProvider,
      Provider<DataDictRepository> dictRepositoryProvider) {
    // These asserts run only when Java assertions are enabled, so a null argument is otherwise
    // accepted and surfaces as a NullPointerException in get().
    assert operTicketAddPresenterMembersInjector != null;
    this.operTicketAddPresenterMembersInjector = operTicketAddPresenterMembersInjector;
    assert operTicketRepositoryProvider != null;
    this.operTicketRepositoryProvider = operTicketRepositoryProvider;
    assert dictRepositoryProvider != null;
    this.dictRepositoryProvider = dictRepositoryProvider;
  }

  @Override
  public OperTicketAddPresenter get() {
    // Members injection runs after construction, so anything the injector fills in is not yet set
    // while the constructor runs; the returned object is the same instance that was injected.
    return MembersInjectors.injectMembers(
        operTicketAddPresenterMembersInjector,
        new OperTicketAddPresenter(
            operTicketRepositoryProvider.get(), dictRepositoryProvider.get()));
  }

  public static Factory<OperTicketAddPresenter> create(
      MembersInjector<OperTicketAddPresenter> operTicketAddPresenterMembersInjector,
      Provider<OperTicketRepository> operTicketRepositoryProvider,
      Provider<DataDictRepository> dictRepositoryProvider) {
    return new OperTicketAddPresenter_Factory(
        operTicketAddPresenterMembersInjector,
        operTicketRepositoryProvider,
        dictRepositoryProvider);
  }
}
