/*
 * Dagger factory for InspectionByMonthPresenterKt. The constructor keeps one MembersInjector and
 * four providers. Each get() call asks every provider for a value and passes the four values to
 * the presenter's constructor. It then runs the members injector on the new object and returns
 * that same object, so field or method injection happens after construction. create() is a static
 * shortcut to the constructor.
 */
package com.jalnolin.application.inspections.planbymonth;

import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InspectionByMonthPresenterKt_Factory implements Factory<InspectionByMonthPresenterKt> {
  /**
   * Applied to each presenter after its constructor returns, so anything it injects is not yet set
   * while the constructor runs.
   */
  private final MembersInjector<InspectionByMonthPresenterKt> inspectionByMonthPresenterKtMembersInjector;

  /**
   * Read on every get() call, so each presenter gets whatever this binding supplies at that
   * moment.
   */
  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  private final Provider<SysUser> mSysUserProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<SysManRepository> mSysManRepositoryProvider;

  public InspectionByMonthPresenterKt_Factory(
      MembersInjector<InspectionByMonthPresenterKt> inspectionByMonthPresenterKtMembersInjector,
      Provider<InspectionRepository> mInspectionRepositoryProvider,
      Provider<SysUser> mSysUserProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<SysManRepository> mSysManRepositoryProvider) {
    // These null checks take effect only when Java assertions are enabled. Otherwise a null
    // provider fails later, at the first get().
    assert inspectionByMonthPresenterKtMembersInjector != null;
    this.inspectionByMonthPresenterKtMembersInjector = inspectionByMonthPresenterKtMembersInjector;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
    assert mSysUserProvider != null;
    this.mSysUserProvider = mSysUserProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mSysManRepositoryProvider != null;
    this.mSysManRepositoryProvider = mSysManRepositoryProvider;
  }

  @Override
  public InspectionByMonthPresenterKt get() {
    // The provider calls run in argument order: repository, user, company manager, then the
    // sys-man repository. This order must match the presenter constructor's parameter order.
    return MembersInjectors.injectMembers(
        inspectionByMonthPresenterKtMembersInjector,
        new InspectionByMonthPresenterKt(
            mInspectionRepositoryProvider.get(),
            mSysUserProvider.get(),
            mUserCompanyManagerProvider.get(),
            mSysManRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor. It returns the factory under its Factory interface.
   */
  public static Factory<InspectionByMonthPresenterKt> create(
      MembersInjector<InspectionByMonthPresenterKt> inspectionByMonthPresenterKtMembersInjector,
      Provider<InspectionRepository> mInspectionRepositoryProvider,
      Provider<SysUser> mSysUserProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<SysManRepository> mSysManRepositoryProvider) {
    return new InspectionByMonthPresenterKt_Factory(
        inspectionByMonthPresenterKtMembersInjector,
        mInspectionRepositoryProvider,
        mSysUserProvider,
        mUserCompanyManagerProvider,
        mSysManRepositoryProvider);
  }
}
