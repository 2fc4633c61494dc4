/*
 * Declares no bindings; AddTeamPresenter is built through its @Inject constructor instead.
 */
package com.jalnolin.application.company.addTeam;

import dagger.Module;

@Module
public class AddTeamModule {
}
