/*
 * Runs MinePresenter's method injection after construction, failing with a NullPointerException
 * and a message if the presenter is null.
 */
package com.jalnolin.application.main.v2.mine;

import dagger.MembersInjector;

/**
 * Calls the presenter's @Inject method setupListener.
 */
public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  public MinePresenter_MembersInjector() {}

  public static MembersInjector<MinePresenter> create() {
    return new MinePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the constructor, so setupListener can rely on fields set there.
    instance.setupListener();
  }
}
