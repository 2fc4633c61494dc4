/*
 * Fills the dependency fields of a ScanActivity from six javax.inject providers held by one
 * injector instance. The constructor, or the static create factory, stores the providers.
 * injectMembers then reads each provider and writes the result into the activity, handing the user
 * manager to the base-activity injector first. The static injectM... methods each set a single
 * field from a provider the caller passes in and read no stored state, so they work without an
 * injector instance.
 */
package com.zxing.activity;

import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<StationsRepository> mStationsRepositoryProvider;

  private final Provider<PhyNodeRepository> mPhyNodeRepositoryProvider;

  public ScanActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<PhyNodeRepository> mPhyNodeRepositoryProvider) {
    // Java assert statements run only when assertions are enabled; with them off, a null provider
    // is stored here and only fails later when injectMembers calls get() on it.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
    assert mPhyNodeRepositoryProvider != null;
    this.mPhyNodeRepositoryProvider = mPhyNodeRepositoryProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on that type.
   */
  public static MembersInjector<ScanActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<PhyNodeRepository> mPhyNodeRepositoryProvider) {
    return new ScanActivity_MembersInjector(
        userManagerProvider,
        mApiUriProvider,
        mPermissionsControllerProvider,
        mUserCompanyManagerProvider,
        mStationsRepositoryProvider,
        mPhyNodeRepositoryProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // This explicit check gives a clear message instead of a bare NullPointerException at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user manager provider itself, not its value, is passed on, so the base injector is the
    // one that calls get(); this runs before any of the activity's own fields are set.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // get() is called once per field per injection; whether repeated injections receive the same
    // instance depends on how each provider was bound.
    instance.mApiUri = mApiUriProvider.get();
    instance.mPermissionsController = mPermissionsControllerProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.mStationsRepository = mStationsRepositoryProvider.get();
    instance.mPhyNodeRepository = mPhyNodeRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check instance for null, so a null
   * activity throws when the field is written.
   */
  public static void injectMPermissionsController(
      ScanActivity instance,
      Provider<PermissionsController> mPermissionsControllerProvider) {
    instance.mPermissionsController = mPermissionsControllerProvider.get();
  }

  public static void injectMUserCompanyManager(
      ScanActivity instance,
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }

  public static void injectMStationsRepository(
      ScanActivity instance,
      Provider<StationsRepository> mStationsRepositoryProvider) {
    instance.mStationsRepository = mStationsRepositoryProvider.get();
  }

  public static void injectMPhyNodeRepository(
      ScanActivity instance,
      Provider<PhyNodeRepository> mPhyNodeRepositoryProvider) {
    instance.mPhyNodeRepository = mPhyNodeRepositoryProvider.get();
  }
}
