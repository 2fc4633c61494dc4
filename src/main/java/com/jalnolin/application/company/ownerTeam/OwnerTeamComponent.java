/*
 * Per-activity subcomponent for the owner team screen that injects the activity and fragment and
 * hands out the team presenter on request.
 */
package com.jalnolin.application.company.ownerTeam;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {OwnerTeamModule.class, ActivityModule.class})
public interface OwnerTeamComponent {

    void inject(OwnerTeamActivity ac);

    void inject(OwnerTeamFragment fragment);

    OwnerTeamPresenter providesOwnerTeamPresenter();
}
