/*
 * Sets the two injected fields of InspectionSeleteActivity from providers. create only wraps the
 * providers, and each injectMembers call fetches one value from each provider, so the activity
 * gets whatever they hand out at that moment.
 */
package com.jalnolin.application.workorder.inspectionselect;

import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InspectionSeleteActivity_MembersInjector
    implements MembersInjector<InspectionSeleteActivity> {
  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  public InspectionSeleteActivity_MembersInjector(
      Provider<InspectionRepository> mInspectionRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored as
    // is.
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
  }

  public static MembersInjector<InspectionSeleteActivity> create(
      Provider<InspectionRepository> mInspectionRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    return new InspectionSeleteActivity_MembersInjector(
        mInspectionRepositoryProvider, mUserCompanyManagerProvider);
  }

  @Override
  public void injectMembers(InspectionSeleteActivity instance) {
    // A null target fails at once with a message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are written on every call, so injecting the same activity twice replaces its
    // earlier values.
    instance.mInspectionRepository = mInspectionRepositoryProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }
}
