/*
 * A Dagger members injector for DefectListView. It holds a provider of the data dictionary
 * repository, and injectMembers writes that provider's value into the view's package-private
 * field. A component obtains it through create and calls injectMembers once per view.
 */
package com.jalnolin.common.widget;

import com.jalnolin.common.data.datadictionary.DataDictRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefectListView_MembersInjector implements MembersInjector<DefectListView> {
  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  public DefectListView_MembersInjector(Provider<DataDictRepository> mDataDictRepositoryProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider first fails at
    // get() during injection.
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
  }

  public static MembersInjector<DefectListView> create(
      Provider<DataDictRepository> mDataDictRepositoryProvider) {
    return new DefectListView_MembersInjector(mDataDictRepositoryProvider);
  }

  @Override
  public void injectMembers(DefectListView instance) {
    // A null instance fails with a message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
  }
}
