/*
 * Builds EditInspectionStationPresenter objects for the DI graph. Each get() takes an RxBus from
 * its provider and passes it to the constructor. It then runs the members injector on the new
 * object and returns it. No instance is cached, so two get() calls give two separate presenters.
 */
package com.jalnolin.application.inspections.editinspectionstation;

import me.yokeyword.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditInspectionStationPresenter_Factory implements Factory<EditInspectionStationPresenter> {
  private final MembersInjector<EditInspectionStationPresenter> editInspectionStationPresenterMembersInjector;

  private final Provider<RxBus> rxBusProvider;

  public EditInspectionStationPresenter_Factory(
      MembersInjector<EditInspectionStationPresenter> editInspectionStationPresenterMembersInjector,
      Provider<RxBus> rxBusProvider) {
    assert editInspectionStationPresenterMembersInjector != null;
    this.editInspectionStationPresenterMembersInjector = editInspectionStationPresenterMembersInjector;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public EditInspectionStationPresenter get() {
    // injectMembers fills the presenter and returns that same object, so field injection always
    // runs after the constructor.
    return MembersInjectors.injectMembers(
        editInspectionStationPresenterMembersInjector,
        new EditInspectionStationPresenter(
            rxBusProvider.get()));
  }

  public static Factory<EditInspectionStationPresenter> create(
      MembersInjector<EditInspectionStationPresenter> editInspectionStationPresenterMembersInjector,
      Provider<RxBus> rxBusProvider) {
    return new EditInspectionStationPresenter_Factory(
        editInspectionStationPresenterMembersInjector,
        rxBusProvider);
  }
}
