/*
 * Member-injection step that the factory runs after construction. It holds no providers, so each
 * instance from create works the same as any other.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationlist;

import dagger.MembersInjector;

/**
 * Calls the presenter's @Inject method setupListener.
 */
public final class GroupStationListPresenter_MembersInjector
    implements MembersInjector<GroupStationListPresenter> {
  public GroupStationListPresenter_MembersInjector() {}

  public static MembersInjector<GroupStationListPresenter> create() {
    return new GroupStationListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(GroupStationListPresenter instance) {
    // A null target fails here at once, before setupListener can be called on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }
}
