/*
 * Sets the mMaintenanceHelper field of an already constructed MaintenanceRecordView from a
 * provider, so that field stays unset until injectMembers has run on the view.
 */
package com.jalnolin.common.widget.recordlist;

import com.jalnolin.application.maintenance.MaintenanceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceRecordView_MembersInjector
    implements MembersInjector<MaintenanceRecordView> {
  private final Provider<MaintenanceHelper> mMaintenanceHelperProvider;

  public MaintenanceRecordView_MembersInjector(
      Provider<MaintenanceHelper> mMaintenanceHelperProvider) {
    assert mMaintenanceHelperProvider != null;
    this.mMaintenanceHelperProvider = mMaintenanceHelperProvider;
  }

  public static MembersInjector<MaintenanceRecordView> create(
      Provider<MaintenanceHelper> mMaintenanceHelperProvider) {
    return new MaintenanceRecordView_MembersInjector(mMaintenanceHelperProvider);
  }

  @Override
  public void injectMembers(MaintenanceRecordView instance) {
    // This explicit check fails with a clear message before the provider is ever asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether two views share one helper depends
    // on its binding.
    instance.mMaintenanceHelper = mMaintenanceHelperProvider.get();
  }
}
