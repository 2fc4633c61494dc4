/*
 * Field injection for MaintenanceManagerActivity. injectMembers first fills the user manager
 * declared by its base activity. It then sets mApiUri and the maintenance helper directly on the
 * instance.
 */
package com.jalnolin.application.maintenance;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceManagerActivity_MembersInjector implements MembersInjector<MaintenanceManagerActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<MaintenanceHelper> maintenanceHelperProvider;

  public MaintenanceManagerActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<MaintenanceHelper> maintenanceHelperProvider) {  
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert maintenanceHelperProvider != null;
    this.maintenanceHelperProvider = maintenanceHelperProvider;
  }

  public static MembersInjector<MaintenanceManagerActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<MaintenanceHelper> maintenanceHelperProvider) {  
      return new MaintenanceManagerActivity_MembersInjector(userManagerProvider, mApiUriProvider, maintenanceHelperProvider);
  }

  @Override
  public void injectMembers(MaintenanceManagerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base activity's injector, so the inherited field is set the same way as for
    // other activities built on that base.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // Each call reads the providers again. Re-injecting the same activity can therefore give it
    // new values if those providers are unscoped.
    instance.mApiUri = mApiUriProvider.get();
    instance.maintenanceHelper = maintenanceHelperProvider.get();
  }
}
