/*
 * Supplies a new InspectionManagerPresenterKt on every get call by taking one value from each of
 * five stored providers and passing them to the presenter constructor. The providers are fixed at
 * construction, and create is a static shortcut to the constructor. Whether two presenters share a
 * repository or user object depends on the providers passed in, not on this class.
 */
package com.jalnolin.application.inspections.manager;

import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionManagerPresenterKt_Factory implements Factory<InspectionManagerPresenterKt> {
  private final Provider<SysUser> mSysUserProvider;

  private final Provider<MainRepository> mMainRepositoryProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  public InspectionManagerPresenterKt_Factory(Provider<SysUser> mSysUserProvider, Provider<MainRepository> mMainRepositoryProvider, Provider<PermissionsController> mPermissionsControllerProvider, Provider<InspectionRepository> mInspectionRepositoryProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    // These assertions run only when assertions are enabled in the JVM; without them a null
    // provider is accepted here and the failure shows up at the first get call.
    assert mSysUserProvider != null;
    this.mSysUserProvider = mSysUserProvider;
    assert mMainRepositoryProvider != null;
    this.mMainRepositoryProvider = mMainRepositoryProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
  }

  @Override
  public InspectionManagerPresenterKt get() {
    // Arguments follow the constructor order: user, main repository, permissions controller,
    // inspection repository, company manager. Each get calls every provider again.
    return new InspectionManagerPresenterKt(
        mSysUserProvider.get(), mMainRepositoryProvider.get(), mPermissionsControllerProvider.get(), mInspectionRepositoryProvider.get(), mUserCompanyManagerProvider.get());
  }

  public static Factory<InspectionManagerPresenterKt> create(Provider<SysUser> mSysUserProvider, Provider<MainRepository> mMainRepositoryProvider, Provider<PermissionsController> mPermissionsControllerProvider, Provider<InspectionRepository> mInspectionRepositoryProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    return new InspectionManagerPresenterKt_Factory(mSysUserProvider, mMainRepositoryProvider, mPermissionsControllerProvider, mInspectionRepositoryProvider, mUserCompanyManagerProvider);
  }
}
