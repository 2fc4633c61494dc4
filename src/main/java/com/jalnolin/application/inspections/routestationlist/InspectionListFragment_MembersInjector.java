/*
 * Fills the fragment's @Inject RxBus field. injectMembers throws NullPointerException when given a
 * null fragment. Otherwise it sets mRxBus to one value taken from the provider stored at
 * construction. create is a static shortcut to the constructor.
 */
package com.jalnolin.application.inspections.routestationlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class InspectionListFragment_MembersInjector implements MembersInjector<InspectionListFragment> {
  private final Provider<RxBus> mRxBusProvider;

  public InspectionListFragment_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<InspectionListFragment> create(Provider<RxBus> mRxBusProvider) {
    return new InspectionListFragment_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(InspectionListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRxBus = mRxBusProvider.get();
  }
}
