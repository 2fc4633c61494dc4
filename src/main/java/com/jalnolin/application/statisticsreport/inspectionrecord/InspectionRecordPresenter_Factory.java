/*
 * Dagger factory that builds a new InspectionRecordPresenter on each get call. It takes the user
 * id, inspection repository and company manager from their providers, passes them to the
 * constructor in that order, and then runs the members injector over the new object. The static
 * create method is how a component obtains the factory, and the constructor only stores the four
 * providers.
 */
package com.jalnolin.application.statisticsreport.inspectionrecord;

import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InspectionRecordPresenter_Factory implements Factory<InspectionRecordPresenter> {
  private final MembersInjector<InspectionRecordPresenter> inspectionRecordPresenterMembersInjector;

  private final Provider<Long> mUserIdProvider;

  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  public InspectionRecordPresenter_Factory(
      MembersInjector<InspectionRecordPresenter> inspectionRecordPresenterMembersInjector,
      Provider<Long> mUserIdProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    // These asserts run only when the VM has assertions enabled; otherwise a null provider only
    // shows up later, as a NullPointerException inside get.
    assert inspectionRecordPresenterMembersInjector != null;
    this.inspectionRecordPresenterMembersInjector = inspectionRecordPresenterMembersInjector;
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
  }

  @Override
  public InspectionRecordPresenter get() {
    // Each call asks the providers afresh, so a scoped provider gives its shared instance and an
    // unscoped one a new object. Field injection runs after construction, so the constructor
    // cannot see injected fields.
    return MembersInjectors.injectMembers(
        inspectionRecordPresenterMembersInjector,
        new InspectionRecordPresenter(
            mUserIdProvider.get(),
            mInspectionRepositoryProvider.get(),
            mUserCompanyManagerProvider.get()));
  }

  public static Factory<InspectionRecordPresenter> create(
      MembersInjector<InspectionRecordPresenter> inspectionRecordPresenterMembersInjector,
      Provider<Long> mUserIdProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    return new InspectionRecordPresenter_Factory(
        inspectionRecordPresenterMembersInjector,
        mUserIdProvider,
        mInspectionRepositoryProvider,
        mUserCompanyManagerProvider);
  }
}
