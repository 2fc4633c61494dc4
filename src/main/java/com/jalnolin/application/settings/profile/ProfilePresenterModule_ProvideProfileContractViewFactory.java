/*
 * Supplies ProfileContract.View by calling the module's provide method on each get, with no
 * caching. It throws a NullPointerException when that method yields null, as it does for a module
 * built with a null view.
 */
package com.jalnolin.application.settings.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilePresenterModule_ProvideProfileContractViewFactory implements Factory<ProfileContract.View> {
  private final ProfilePresenterModule module;

  public ProfilePresenterModule_ProvideProfileContractViewFactory(ProfilePresenterModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileContract.View get() {
    return Preconditions.checkNotNull(
        module.provideProfileContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.View> create(ProfilePresenterModule module) {
    return new ProfilePresenterModule_ProvideProfileContractViewFactory(module);
  }
}
