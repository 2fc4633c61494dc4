/*
 * Supplies Containers to Dagger by calling the module's provider method.
 */
package com.jalnolin.application.electricaltest.testrecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestRecordModule_ProvidesContainerFactory implements Factory<Container> {
  private final TestRecordModule module;

  public TestRecordModule_ProvidesContainerFactory(TestRecordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    // Each call returns whatever the module builds. A null from the module throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(TestRecordModule module) {
    return new TestRecordModule_ProvidesContainerFactory(module);
  }
}
