/*
 * Fills the two injectable fields of DefectDetailsFragment, rxBus and mDataDictRepository, each
 * from its own provider. injectMembers sets both after a null check. The two static methods set
 * one field each and skip that check, so a null fragment passed to them fails with a plain
 * NullPointerException on the field write.
 */
package com.jalnolin.application.defect.defectdetails;

import com.jalnolin.common.data.datadictionary.DataDictRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class DefectDetailsFragment_MembersInjector implements MembersInjector<DefectDetailsFragment> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  public DefectDetailsFragment_MembersInjector(
      Provider<RxBus> rxBusProvider, Provider<DataDictRepository> mDataDictRepositoryProvider) {
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
  }

  public static MembersInjector<DefectDetailsFragment> create(
      Provider<RxBus> rxBusProvider, Provider<DataDictRepository> mDataDictRepositoryProvider) {
    return new DefectDetailsFragment_MembersInjector(rxBusProvider, mDataDictRepositoryProvider);
  }

  @Override
  public void injectMembers(DefectDetailsFragment instance) {
    // Fails early with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() again on every injection, so the fragment receives whatever the provider yields
    // at that moment rather than a value kept here.
    instance.rxBus = rxBusProvider.get();
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
  }

  public static void injectRxBus(DefectDetailsFragment instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectMDataDictRepository(
      DefectDetailsFragment instance, Provider<DataDictRepository> mDataDictRepositoryProvider) {
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
  }
}
