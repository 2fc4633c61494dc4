/*
 * A Dagger members injector for DefaultAddressProvider. It holds a provider of the data dictionary
 * repository, and injectMembers writes that provider's value into the instance's package-private
 * field. A component obtains it through create and calls injectMembers once per instance.
 */
package com.jalnolin.common.widget.AreaPicker;

import com.jalnolin.common.data.datadictionary.DataDictRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultAddressProvider_MembersInjector implements MembersInjector<DefaultAddressProvider> {
  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  public DefaultAddressProvider_MembersInjector(Provider<DataDictRepository> mDataDictRepositoryProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider first fails at
    // get() inside injectMembers.
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
  }

  public static MembersInjector<DefaultAddressProvider> create(
      Provider<DataDictRepository> mDataDictRepositoryProvider) {
    return new DefaultAddressProvider_MembersInjector(mDataDictRepositoryProvider);
  }

  @Override
  public void injectMembers(DefaultAddressProvider instance) {
    // A null instance is reported as a NullPointerException with a message before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
  }
}
