/*
 * Hands the module's RegistrationContract.View to the graph. In RegistrationActivity this is the
 * registration fragment. Each get() asks the module again and rejects a null result.
 */
package com.jalnolin.application.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationPresenterModule_ProvideRegistrationContractViewFactory implements Factory<RegistrationContract.View> {
  private final RegistrationPresenterModule module;

  public RegistrationPresenterModule_ProvideRegistrationContractViewFactory(RegistrationPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegistrationContract.View get() {
    // A null view fails here with this message. RegistrationActivity always passes a fragment it
    // has just found or created, so the value it supplies is not null.
    return Preconditions.checkNotNull(
        module.provideRegistrationContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationContract.View> create(RegistrationPresenterModule module) {
    return new RegistrationPresenterModule_ProvideRegistrationContractViewFactory(module);
  }
}
