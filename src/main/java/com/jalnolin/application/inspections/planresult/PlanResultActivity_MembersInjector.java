/*
 * Fills a PlanResultActivity's injected fields from five providers that the injector keeps for its
 * whole lifetime. create only forwards to the constructor, so callers must keep its parameter
 * order. injectMembers hands the user-manager provider to the base activity injector, then takes
 * one value from each remaining provider and stores it in the matching field.
 */
package com.jalnolin.application.inspections.planresult;

import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanResultActivity_MembersInjector
    implements MembersInjector<PlanResultActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<SysManRepository> mSysManRepositoryProvider;

  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  public PlanResultActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<SysManRepository> mSysManRepositoryProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mSysManRepositoryProvider != null;
    this.mSysManRepositoryProvider = mSysManRepositoryProvider;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
  }

  public static MembersInjector<PlanResultActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<SysManRepository> mSysManRepositoryProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    return new PlanResultActivity_MembersInjector(
        userManagerProvider,
        mApiUriProvider,
        mUserCompanyManagerProvider,
        mSysManRepositoryProvider,
        mInspectionRepositoryProvider);
  }

  @Override
  public void injectMembers(PlanResultActivity instance) {
    // Rejecting null up front gives a clear message instead of a failure at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a value, so the base injector decides when to call
    // get().
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // Each get() runs on every injection, so whether two activities share one repository or URI
    // string depends on how each provider is scoped.
    instance.mApiUri = mApiUriProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.mSysManRepository = mSysManRepositoryProvider.get();
    instance.mInspectionRepository = mInspectionRepositoryProvider.get();
  }
}
