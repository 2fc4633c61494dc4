/*
 * Runs the one injection step EnergyControlPresenter needs after it is built: calling
 * setupChangeCompangyListener. A null instance throws NullPointerException instead of being
 * skipped. The injector keeps no state, so one instance serves every presenter.
 */
package com.jalnolin.application.main.v2.energy;

import dagger.MembersInjector;

/**
 * Calls the presenter's @Inject method setupChangeCompangyListener.
 */
public final class EnergyControlPresenter_MembersInjector
    implements MembersInjector<EnergyControlPresenter> {
  public EnergyControlPresenter_MembersInjector() {}

  public static MembersInjector<EnergyControlPresenter> create() {
    return new EnergyControlPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(EnergyControlPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupChangeCompangyListener();
  }
}
