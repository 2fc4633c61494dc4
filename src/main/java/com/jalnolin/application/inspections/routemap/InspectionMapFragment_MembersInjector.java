/*
 * Fills the fragment's @Inject RxBus field. injectMembers throws NullPointerException for a null
 * fragment. Otherwise it assigns one value taken from the provider, which is kept from
 * construction, to mRxBus. create is the static form of the constructor.
 */
package com.jalnolin.application.inspections.routemap;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class InspectionMapFragment_MembersInjector implements MembersInjector<InspectionMapFragment> {
  private final Provider<RxBus> mRxBusProvider;

  public InspectionMapFragment_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<InspectionMapFragment> create(Provider<RxBus> mRxBusProvider) {
    return new InspectionMapFragment_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(InspectionMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRxBus = mRxBusProvider.get();
  }
}
