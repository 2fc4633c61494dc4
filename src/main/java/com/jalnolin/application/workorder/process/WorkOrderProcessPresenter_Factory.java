/*
 * Builds WorkOrderProcessPresenter instances for Dagger by taking a fresh TourCheckInRepository
 * and WorkOrderRepository from their providers, passing them to the presenter's constructor, and
 * then running the members injector on the new object. Field and method injection therefore always
 * happen after construction. The static create method is how a component wires the three
 * dependencies once. The factory keeps them for its lifetime and resolves the providers only
 * inside get().
 */
package com.jalnolin.application.workorder.process;

import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkOrderProcessPresenter_Factory implements Factory<WorkOrderProcessPresenter> {
  private final MembersInjector<WorkOrderProcessPresenter> workOrderProcessPresenterMembersInjector;

  private final Provider<TourCheckInRepository> mTourCheckInRepositoryProvider;

  private final Provider<WorkOrderRepository> mWorkOrderRepositoryProvider;

  public WorkOrderProcessPresenter_Factory(
      MembersInjector<WorkOrderProcessPresenter> workOrderProcessPresenterMembersInjector,
      Provider<TourCheckInRepository> mTourCheckInRepositoryProvider,
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later in get().
    assert workOrderProcessPresenterMembersInjector != null;
    this.workOrderProcessPresenterMembersInjector = workOrderProcessPresenterMembersInjector;
    assert mTourCheckInRepositoryProvider != null;
    this.mTourCheckInRepositoryProvider = mTourCheckInRepositoryProvider;
    assert mWorkOrderRepositoryProvider != null;
    this.mWorkOrderRepositoryProvider = mWorkOrderRepositoryProvider;
  }

  @Override
  public WorkOrderProcessPresenter get() {
    // Constructor injection comes first and member injection second;
    // MembersInjectors.injectMembers hands back the same presenter it injected.
    return MembersInjectors.injectMembers(
        workOrderProcessPresenterMembersInjector,
        new WorkOrderProcessPresenter(
            mTourCheckInRepositoryProvider.get(), mWorkOrderRepositoryProvider.get()));
  }

  public static Factory<WorkOrderProcessPresenter> create(
      MembersInjector<WorkOrderProcessPresenter> workOrderProcessPresenterMembersInjector,
      Provider<TourCheckInRepository> mTourCheckInRepositoryProvider,
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider) {
    return new WorkOrderProcessPresenter_Factory(workOrderProcessPresenterMembersInjector, mTourCheckInRepositoryProvider, mWorkOrderRepositoryProvider);
  }
}
