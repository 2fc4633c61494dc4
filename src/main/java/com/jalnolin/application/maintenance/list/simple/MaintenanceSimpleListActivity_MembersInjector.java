/*
 * Fills the injectable fields of a MaintenanceSimpleListActivity that already exists, since the
 * activity is not constructed through Dagger. Base-class injection is delegated to
 * BaseUserActivity_MembersInjector with the UserManager provider. The two fields declared on the
 * activity itself, mApiUri and maintenanceHelper, are then assigned directly from their providers.
 */
package com.jalnolin.application.maintenance.list.simple;

import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceSimpleListActivity_MembersInjector implements MembersInjector<MaintenanceSimpleListActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<MaintenanceHelper> maintenanceHelperProvider;

  public MaintenanceSimpleListActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<MaintenanceHelper> maintenanceHelperProvider) {  
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert maintenanceHelperProvider != null;
    this.maintenanceHelperProvider = maintenanceHelperProvider;
  }

  public static MembersInjector<MaintenanceSimpleListActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<MaintenanceHelper> maintenanceHelperProvider) {  
      return new MaintenanceSimpleListActivity_MembersInjector(userManagerProvider, mApiUriProvider, maintenanceHelperProvider);
  }

  /**
   * A null activity is rejected with an explicit NullPointerException instead of failing at the
   * first field write. Each call reads all three providers again, so calling it twice reassigns
   * the fields.
   */
  @Override
  public void injectMembers(MaintenanceSimpleListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass member is injected first, so the base-class state is in place before the
    // subclass fields are set.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.maintenanceHelper = maintenanceHelperProvider.get();
  }
}
