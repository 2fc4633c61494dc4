/*
 * Fills the injectable fields of a WorkOrderEditRateActivity after the system has created it,
 * because Android builds activities itself rather than through a constructor Dagger can call. The
 * user-manager field is delegated to the BaseUserActivity injector, and the API URI string and
 * work-order repository are set directly from their providers. A component gets one injector
 * through create and calls injectMembers once per activity instance.
 */
package com.jalnolin.application.workorder.rate;

import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderEditRateActivity_MembersInjector implements MembersInjector<WorkOrderEditRateActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<WorkOrderRepository> mWorkOrderRepositoryProvider;

  public WorkOrderEditRateActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mWorkOrderRepositoryProvider != null;
    this.mWorkOrderRepositoryProvider = mWorkOrderRepositoryProvider;
  }

  public static MembersInjector<WorkOrderEditRateActivity> create(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider) {
    return new WorkOrderEditRateActivity_MembersInjector(userManagerProvider, mApiUriProvider, mWorkOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(WorkOrderEditRateActivity instance) {
    // A null target fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first by reusing the parent's injector, so the base-class
    // wiring is kept in one place.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mWorkOrderRepository = mWorkOrderRepositoryProvider.get();
  }
}
