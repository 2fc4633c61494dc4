/*
 * Builds InspectionStatisticPresenterKt for injection. The constructor stores a members injector
 * and four providers. Each get() reads each provider once and calls the presenter's constructor
 * with the UserCompanyManager, SysManRepository, DefectRepository and InspectionRepository in that
 * order. It then passes the new presenter through the members injector before returning it.
 */
package com.jalnolin.application.inspections.statistic;

import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InspectionStatisticPresenterKt_Factory implements Factory<InspectionStatisticPresenterKt> {
  /**
   * Applied to each presenter right after its constructor returns, so anything it injects is not
   * yet set while the constructor runs.
   */
  private final MembersInjector<InspectionStatisticPresenterKt> inspectionStatisticPresenterKtMembersInjector;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<SysManRepository> mSysManRepositoryProvider;

  private final Provider<DefectRepository> mDefectRepositoryProvider;

  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  public InspectionStatisticPresenterKt_Factory(
      MembersInjector<InspectionStatisticPresenterKt> inspectionStatisticPresenterKtMembersInjector,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<SysManRepository> mSysManRepositoryProvider,
      Provider<DefectRepository> mDefectRepositoryProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails later inside get().
    assert inspectionStatisticPresenterKtMembersInjector != null;
    this.inspectionStatisticPresenterKtMembersInjector = inspectionStatisticPresenterKtMembersInjector;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mSysManRepositoryProvider != null;
    this.mSysManRepositoryProvider = mSysManRepositoryProvider;
    assert mDefectRepositoryProvider != null;
    this.mDefectRepositoryProvider = mDefectRepositoryProvider;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
  }

  @Override
  public InspectionStatisticPresenterKt get() {
    // Each call builds a new presenter; the providers decide whether the four dependencies are
    // fresh or shared.
    return MembersInjectors.injectMembers(
        inspectionStatisticPresenterKtMembersInjector,
        new InspectionStatisticPresenterKt(
            mUserCompanyManagerProvider.get(),
            mSysManRepositoryProvider.get(),
            mDefectRepositoryProvider.get(),
            mInspectionRepositoryProvider.get()));
  }

  /**
   * Returns a factory that behaves the same as one built with the constructor from these
   * arguments.
   */
  public static Factory<InspectionStatisticPresenterKt> create(
      MembersInjector<InspectionStatisticPresenterKt> inspectionStatisticPresenterKtMembersInjector,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<SysManRepository> mSysManRepositoryProvider,
      Provider<DefectRepository> mDefectRepositoryProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    return new InspectionStatisticPresenterKt_Factory(
        inspectionStatisticPresenterKtMembersInjector,
        mUserCompanyManagerProvider,
        mSysManRepositoryProvider,
        mDefectRepositoryProvider,
        mInspectionRepositoryProvider);
  }
}
