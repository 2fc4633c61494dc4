/*
 * Dagger factory for the add-trouble Container binding. Each get calls provideContainer on the
 * module it was built with, and throws a NullPointerException with the given message if that
 * returns null. The assert in the constructor checks the module only when assertions are enabled.
 * create does the same job as the constructor.
 */
package com.jalnolin.application.trouble.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddTroubleModule_ProvideContainerFactory implements Factory<Container> {
  private final AddTroubleModule module;

  public AddTroubleModule_ProvideContainerFactory(AddTroubleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    return Preconditions.checkNotNull(
        module.provideContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(AddTroubleModule module) {
    return new AddTroubleModule_ProvideContainerFactory(module);
  }
}
