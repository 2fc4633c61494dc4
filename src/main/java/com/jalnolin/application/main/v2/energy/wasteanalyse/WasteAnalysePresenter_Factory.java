/*
 * Creates a WasteAnalysePresenter with its no-argument constructor on each get call. It then
 * passes the new object through the stored members injector and returns what that yields.
 */
package com.jalnolin.application.main.v2.energy.wasteanalyse;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WasteAnalysePresenter_Factory implements Factory<WasteAnalysePresenter> {
  private final MembersInjector<WasteAnalysePresenter> wasteAnalysePresenterMembersInjector;

  public WasteAnalysePresenter_Factory(
      MembersInjector<WasteAnalysePresenter> wasteAnalysePresenterMembersInjector) {
    // Checked only when assertions are enabled in the JVM.
    assert wasteAnalysePresenterMembersInjector != null;
    this.wasteAnalysePresenterMembersInjector = wasteAnalysePresenterMembersInjector;
  }

  @Override
  public WasteAnalysePresenter get() {
    // Nothing is cached here: two get calls produce two separate presenters.
    return MembersInjectors.injectMembers(
        wasteAnalysePresenterMembersInjector, new WasteAnalysePresenter());
  }

  public static Factory<WasteAnalysePresenter> create(
      MembersInjector<WasteAnalysePresenter> wasteAnalysePresenterMembersInjector) {
    return new WasteAnalysePresenter_Factory(wasteAnalysePresenterMembersInjector);
  }
}
