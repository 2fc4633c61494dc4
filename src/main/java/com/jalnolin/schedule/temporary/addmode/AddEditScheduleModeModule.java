/*
 * Supplies the team id given at construction to anything in its graph that asks for a long.
 */
package com.jalnolin.schedule.temporary.addmode;

import dagger.Module;
import dagger.Provides;

@Module
public class AddEditScheduleModeModule {
    private final long mTeamId;

    public AddEditScheduleModeModule(long teamId) {
        mTeamId = teamId;
    }

    @Provides
    long provideTeamId() {
        return mTeamId;
    }
}
