/*
 * Injects the sysUser field of a WorkOrderAddHeadView from a single UserContext provider.
 * injectMembers rejects a null view, then sets the field from the provider's current value.
 */
package com.jalnolin.application.workorder.add;

import com.jalnolin.common.model.UserContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkOrderAddHeadView_MembersInjector
    implements MembersInjector<WorkOrderAddHeadView> {
  private final Provider<UserContext> sysUserProvider;

  public WorkOrderAddHeadView_MembersInjector(Provider<UserContext> sysUserProvider) {
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
  }

  public static MembersInjector<WorkOrderAddHeadView> create(
      Provider<UserContext> sysUserProvider) {
    return new WorkOrderAddHeadView_MembersInjector(sysUserProvider);
  }

  @Override
  public void injectMembers(WorkOrderAddHeadView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is read from the provider at injection time, so a later change in the provider
    // is not reflected unless injection runs again.
    instance.sysUser = sysUserProvider.get();
  }
}
