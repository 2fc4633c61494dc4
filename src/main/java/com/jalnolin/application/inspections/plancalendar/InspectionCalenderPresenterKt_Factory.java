/*
 * Dagger factory for InspectionCalenderPresenterKt. Each get() call builds a new presenter from
 * the single repository provider, with no members-injection step.
 */
package com.jalnolin.application.inspections.plancalendar;

import com.jalnolin.common.data.inspection.InspectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionCalenderPresenterKt_Factory implements Factory<InspectionCalenderPresenterKt> {
  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  public InspectionCalenderPresenterKt_Factory(
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
  }

  @Override
  public InspectionCalenderPresenterKt get() {
    // The repository is fetched at build time, not once when the factory is created.
    return new InspectionCalenderPresenterKt(
        mInspectionRepositoryProvider.get());
  }

  public static Factory<InspectionCalenderPresenterKt> create(
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    return new InspectionCalenderPresenterKt_Factory(
        mInspectionRepositoryProvider);
  }
}
