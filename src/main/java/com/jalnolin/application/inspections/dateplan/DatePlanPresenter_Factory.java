/*
 * Builds DatePlanPresenter for the dependency graph: each get() takes the Application and
 * InspectionRepository from their providers and passes them to the presenter's constructor, with
 * no member-injection step. create() only forwards to the constructor.
 */
package com.jalnolin.application.inspections.dateplan;

import android.app.Application;
import com.jalnolin.common.data.inspection.InspectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePlanPresenter_Factory implements Factory<DatePlanPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public DatePlanPresenter_Factory(
      Provider<Application> applicationProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public DatePlanPresenter get() {
    // Every call constructs a new presenter, so two fragments never share one through this
    // factory.
    return new DatePlanPresenter(
        applicationProvider.get(),
        inspectionRepositoryProvider.get());
  }

  public static Factory<DatePlanPresenter> create(
      Provider<Application> applicationProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new DatePlanPresenter_Factory(
        applicationProvider,
        inspectionRepositoryProvider);
  }
}
