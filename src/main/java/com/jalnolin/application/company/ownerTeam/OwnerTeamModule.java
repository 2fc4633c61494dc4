/*
 * An empty module that adds no bindings to the team subcomponent.
 */
package com.jalnolin.application.company.ownerTeam;

import dagger.Module;

@Module
public class OwnerTeamModule {
}
