package com.jalnolin.application.registration;

import dagger.internal.Factory;

public final class RegistrationPresenterModule_ProvideModeFactory implements Factory<Integer> {
  private final RegistrationPresenterModule module;

  public RegistrationPresenterModule_ProvideModeFactory(RegistrationPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // A primitive can't be null, so the value is returned without a null check.
    return module.provideMode();
  }

  public static Factory<Integer> create(RegistrationPresenterModule module) {
    return new RegistrationPresenterModule_ProvideModeFactory(module);
  }
}
