/*
 * Lets Dagger get a Container from TestRemindModule. get calls providesContainer on every request
 * and rejects a null result with the given message. create only wraps the constructor.
 */
package com.jalnolin.application.electricaltest.testremind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestRemindModule_ProvidesContainerFactory implements Factory<Container> {
  private final TestRemindModule module;

  public TestRemindModule_ProvidesContainerFactory(TestRemindModule module) {
    // This check runs only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(TestRemindModule module) {
    return new TestRemindModule_ProvidesContainerFactory(module);
  }
}
