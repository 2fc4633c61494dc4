/*
 * Builds SimpleMultiplePresenter objects for Dagger. Each get() takes a DataSetRepository from the
 * provider and passes it to the constructor. It then runs the stored members injector on the new
 * presenter, so constructor injection always finishes before any field or method injection, and
 * only then is the presenter returned.
 */
package com.jalnolin.common.widget.picker.multiple;

import com.jalnolin.common.data.dataset.DataSetRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimpleMultiplePresenter_Factory implements Factory<SimpleMultiplePresenter> {
  private final MembersInjector<SimpleMultiplePresenter> simpleMultiplePresenterMembersInjector;

  private final Provider<DataSetRepository> dataSetRepositoryProvider;

  public SimpleMultiplePresenter_Factory(
      MembersInjector<SimpleMultiplePresenter> simpleMultiplePresenterMembersInjector,
      Provider<DataSetRepository> dataSetRepositoryProvider) {
    // Java assertions run only when enabled, so with them off a null argument is stored and the
    // failure shows up as a NullPointerException in get().
    assert simpleMultiplePresenterMembersInjector != null;
    this.simpleMultiplePresenterMembersInjector = simpleMultiplePresenterMembersInjector;
    assert dataSetRepositoryProvider != null;
    this.dataSetRepositoryProvider = dataSetRepositoryProvider;
  }

  @Override
  public SimpleMultiplePresenter get() {
    // This factory keeps no instance, so every call constructs a new presenter.
    return MembersInjectors.injectMembers(
        simpleMultiplePresenterMembersInjector,
        new SimpleMultiplePresenter(dataSetRepositoryProvider.get()));
  }

  /**
   * Does the same as the constructor, but returns the result as the Factory interface type.
   */
  public static Factory<SimpleMultiplePresenter> create(
        MembersInjector<SimpleMultiplePresenter> simpleMultiplePresenterMembersInjector,
        Provider<DataSetRepository> dataSetRepositoryProvider) {
    return new SimpleMultiplePresenter_Factory(
        simpleMultiplePresenterMembersInjector, dataSetRepositoryProvider);
  }
}
