/*
 * Member-injection step for OperationPresenter that holds no providers, so each instance from
 * create works the same. A null target fails before setupListeners runs.
 */
package com.jalnolin.application.main.v2.operation;

import dagger.MembersInjector;

/**
 * Calls the presenter's @Inject method setupListeners.
 */
public final class OperationPresenter_MembersInjector
    implements MembersInjector<OperationPresenter> {
  public OperationPresenter_MembersInjector() {}

  public static MembersInjector<OperationPresenter> create() {
    return new OperationPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(OperationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
