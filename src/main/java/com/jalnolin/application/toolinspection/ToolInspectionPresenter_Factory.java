/*
 * Dagger factory whose get builds a ToolInspectionPresenter with its no-argument constructor and
 * then runs the members injector on it. create wraps a given injector in a new factory.
 */
package com.jalnolin.application.toolinspection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ToolInspectionPresenter_Factory implements Factory<ToolInspectionPresenter> {
  private final MembersInjector<ToolInspectionPresenter> toolInspectionPresenterMembersInjector;

  public ToolInspectionPresenter_Factory(
      MembersInjector<ToolInspectionPresenter> toolInspectionPresenterMembersInjector) {
    // The assert only fires with assertions enabled; otherwise a null injector fails later, in
    // get.
    assert toolInspectionPresenterMembersInjector != null;
    this.toolInspectionPresenterMembersInjector = toolInspectionPresenterMembersInjector;
  }

  @Override
  public ToolInspectionPresenter get() {
    return MembersInjectors.injectMembers(
        toolInspectionPresenterMembersInjector, new ToolInspectionPresenter());
  }

  public static Factory<ToolInspectionPresenter> create(
      MembersInjector<ToolInspectionPresenter> toolInspectionPresenterMembersInjector) {
    return new ToolInspectionPresenter_Factory(toolInspectionPresenterMembersInjector);
  }
}
