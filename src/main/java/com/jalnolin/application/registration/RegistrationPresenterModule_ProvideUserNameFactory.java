/*
 * Supplies a String by calling RegistrationPresenterModule.provideUserName on every get, with no
 * caching. It throws a NullPointerException with the given message when that method returns null.
 */
package com.jalnolin.application.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationPresenterModule_ProvideUserNameFactory implements Factory<String> {
  private final RegistrationPresenterModule module;

  public RegistrationPresenterModule_ProvideUserNameFactory(RegistrationPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideUserName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RegistrationPresenterModule module) {
    return new RegistrationPresenterModule_ProvideUserNameFactory(module);
  }
}
