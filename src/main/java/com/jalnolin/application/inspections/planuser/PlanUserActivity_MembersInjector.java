/*
 * Injects six dependencies into a PlanUserActivity using providers captured at construction. The
 * constructor and create take them in the same fixed order, which differs from the result screen's
 * injector, so a caller wiring both must follow each signature. injectMembers passes the
 * user-manager provider to the base activity injector and fills the other five fields with one
 * get() each.
 */
package com.jalnolin.application.inspections.planuser;

import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanUserActivity_MembersInjector
    implements MembersInjector<PlanUserActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<SysManRepository> mSysManRepositoryProvider;

  private final Provider<QiniuService> mQiniuServerProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  public PlanUserActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<SysManRepository> mSysManRepositoryProvider,
      Provider<QiniuService> mQiniuServerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    // These checks are enforced only with assertions enabled; without them, a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mSysManRepositoryProvider != null;
    this.mSysManRepositoryProvider = mSysManRepositoryProvider;
    assert mQiniuServerProvider != null;
    this.mQiniuServerProvider = mQiniuServerProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
  }

  public static MembersInjector<PlanUserActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<SysManRepository> mSysManRepositoryProvider,
      Provider<QiniuService> mQiniuServerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    return new PlanUserActivity_MembersInjector(
            userManagerProvider,
            mApiUriProvider,
            mSysManRepositoryProvider,
            mQiniuServerProvider,
            mUserCompanyManagerProvider,
            mInspectionRepositoryProvider);
  }

  @Override
  public void injectMembers(PlanUserActivity instance) {
    // No field is written when instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs first, so the base class's user manager is set before the screen's own fields; the
    // provider object is handed over instead of a value.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mSysManRepository = mSysManRepositoryProvider.get();
    // Like every get() here, this asks the provider again on each injection, and its scoping
    // decides whether instances are shared.
    instance.mQiniuServer = mQiniuServerProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.mInspectionRepository = mInspectionRepositoryProvider.get();
  }
}
