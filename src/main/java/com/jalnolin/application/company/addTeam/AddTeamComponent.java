/*
 * Per-activity subcomponent for the add or edit team screen; it hands out the presenter and fills
 * the injected members of both the activity and its fragment.
 */
package com.jalnolin.application.company.addTeam;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {AddTeamModule.class, ActivityModule.class})
public interface AddTeamComponent {

    AddTeamPresenter providesAddTeamPresenter();

    void inject(AddTeamActivity activity);

    void inject(AddTeamFragment fragment);
}
