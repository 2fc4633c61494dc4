/*
 * Dagger factory for PlanResultPresenterKt. Each get() call builds the presenter from the
 * repository provider. It then runs the members injector on that instance and returns it, so
 * injected members are set only after the constructor finishes. create() is a static shortcut to
 * the constructor.
 */
package com.jalnolin.application.inspections.planresult;

import com.jalnolin.common.data.inspection.InspectionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlanResultPresenterKt_Factory implements Factory<PlanResultPresenterKt> {
  private final MembersInjector<PlanResultPresenterKt> planResultPresenterKtMembersInjector;

  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  public PlanResultPresenterKt_Factory(
      MembersInjector<PlanResultPresenterKt> planResultPresenterKtMembersInjector,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert planResultPresenterKtMembersInjector != null;
    this.planResultPresenterKtMembersInjector = planResultPresenterKtMembersInjector;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
  }

  @Override
  public PlanResultPresenterKt get() {
    // The repository is fetched on each call, not cached by this factory.
    return MembersInjectors.injectMembers(
        planResultPresenterKtMembersInjector,
        new PlanResultPresenterKt(
            mInspectionRepositoryProvider.get()));
  }

  public static Factory<PlanResultPresenterKt> create(
      MembersInjector<PlanResultPresenterKt> planResultPresenterKtMembersInjector,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    return new PlanResultPresenterKt_Factory(
        planResultPresenterKtMembersInjector,
        mInspectionRepositoryProvider);
  }
}
