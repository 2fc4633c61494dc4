/*
 * Sets the query fragment's two injected fields, the data dictionary and the event bus, from their
 * providers. injectMembers fills both and throws NullPointerException for a null fragment. The two
 * static methods set one field each without that check.
 */
package com.jalnolin.application.defect.defectquery;

import com.jalnolin.common.data.datadictionary.DataDictRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class DefectQueryFragment_MembersInjector implements MembersInjector<DefectQueryFragment> {
  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider fails later, when
   * injection reads it.
   */
  public DefectQueryFragment_MembersInjector(
      Provider<DataDictRepository> mDataDictRepositoryProvider, Provider<RxBus> rxBusProvider) {
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<DefectQueryFragment> create(
      Provider<DataDictRepository> mDataDictRepositoryProvider, Provider<RxBus> rxBusProvider) {
    return new DefectQueryFragment_MembersInjector(mDataDictRepositoryProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(DefectQueryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call reads the providers again, so injecting twice may give the fragment new instances.
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectMDataDictRepository(
      DefectQueryFragment instance, Provider<DataDictRepository> mDataDictRepositoryProvider) {
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
  }

  public static void injectRxBus(DefectQueryFragment instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }
}
