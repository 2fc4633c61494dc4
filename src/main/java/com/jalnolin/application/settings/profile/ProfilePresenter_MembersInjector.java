package com.jalnolin.application.settings.profile;

import dagger.MembersInjector;

/**
 * Calls the presenter's @Inject method setupListener, which hands the presenter to its view.
 */
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  public ProfilePresenter_MembersInjector() {}

  public static MembersInjector<ProfilePresenter> create() {
    return new ProfilePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }
}
