/*
 * Supplies SimpleSinglePresenter objects for Dagger. Each get() calls the no-argument constructor
 * and then runs the stored members injector on the result, so injected members are set before the
 * caller receives the presenter.
 */
package com.jalnolin.common.widget.picker.single;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SimpleSinglePresenter_Factory implements Factory<SimpleSinglePresenter> {
  private final MembersInjector<SimpleSinglePresenter> simpleSinglePresenterMembersInjector;

  public SimpleSinglePresenter_Factory(
      MembersInjector<SimpleSinglePresenter> simpleSinglePresenterMembersInjector) {
    // With assertions disabled, a null injector is accepted here and only fails later, inside
    // get().
    assert simpleSinglePresenterMembersInjector != null;
    this.simpleSinglePresenterMembersInjector = simpleSinglePresenterMembersInjector;
  }

  @Override
  public SimpleSinglePresenter get() {
    return MembersInjectors.injectMembers(
        simpleSinglePresenterMembersInjector, new SimpleSinglePresenter());
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<SimpleSinglePresenter> create(
        MembersInjector<SimpleSinglePresenter> simpleSinglePresenterMembersInjector) {
    return new SimpleSinglePresenter_Factory(simpleSinglePresenterMembersInjector);
  }
}
