/*
 * Activity-scoped subcomponent made of the profile presenter module and ActivityModule, used to
 * inject a ProfileActivity.
 */
package com.jalnolin.application.settings.profile;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {ProfilePresenterModule.class, ActivityModule.class})
public interface ProfileComponent {

    void inject(ProfileActivity activity);
}
